/*
 * Reads the whole response body as text and parses it as a Float; leading and trailing whitespace
 * is ignored, other text throws.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class FloatConverter implements BodyConverter<ResponseBody, Float> {

    public static final FloatConverter INSTANCE = new FloatConverter();

    @Override public Float convert(ResponseBody value) throws IOException {
        return Float.valueOf(value.string());
    }
}
