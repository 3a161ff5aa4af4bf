/*
 * Reads the whole response body as text and parses it as a decimal Long; surrounding whitespace or
 * non-numeric text throws NumberFormatException.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class LongConverter implements BodyConverter<ResponseBody, Long> {

    public static final LongConverter INSTANCE = new LongConverter();

    @Override public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
