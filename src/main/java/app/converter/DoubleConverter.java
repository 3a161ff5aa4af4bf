/*
 * Reads the whole response body as text and parses it as a Double; leading and trailing whitespace
 * is ignored, other text throws.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class DoubleConverter implements BodyConverter<ResponseBody, Double> {

    public static final DoubleConverter INSTANCE = new DoubleConverter();

    @Override public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
