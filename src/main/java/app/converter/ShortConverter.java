/*
 * Reads the whole response body as text and parses it as a decimal Short; values outside
 * -32768..32767 or whitespace throw.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class ShortConverter implements BodyConverter<ResponseBody, Short> {

    public static final ShortConverter INSTANCE = new ShortConverter();

    @Override public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
