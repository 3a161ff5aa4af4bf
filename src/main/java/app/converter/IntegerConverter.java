/*
 * Reads the whole response body as text and parses it as a decimal Integer; whitespace, non-digits
 * or values beyond int range throw.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class IntegerConverter implements BodyConverter<ResponseBody, Integer> {

    public static final IntegerConverter INSTANCE = new IntegerConverter();

    @Override public Integer convert(ResponseBody value) throws IOException {
        return Integer.valueOf(value.string());
    }
}
