/*
 * Reads the whole response body as text and parses it as a decimal Byte; surrounding whitespace or
 * values outside -128..127 throw.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class ByteConverter implements BodyConverter<ResponseBody, Byte> {

    public static final ByteConverter INSTANCE = new ByteConverter();

    @Override public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
