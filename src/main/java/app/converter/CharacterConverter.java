/*
 * Reads the whole response body as text and returns its single character. A body of any other
 * length, empty included, fails with an IOException.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class CharacterConverter implements BodyConverter<ResponseBody, Character> {
    public static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        // For example, a body of "ab" has length 2 and throws.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                                  + body.length());
        }
        return body.charAt(0);
    }
}
