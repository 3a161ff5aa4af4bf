/*
 * Returns the complete response body as a String; ResponseBody.string() reads the body fully and
 * can be consumed only once.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class StringConverter implements BodyConverter<ResponseBody, String> {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
