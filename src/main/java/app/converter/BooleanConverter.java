/*
 * Converts a response body to a Boolean by reading it all as text; only "true", in any letter
 * case, yields true.
 */
package app.converter;

import java.io.IOException;

import ad.reward.BodyConverter;
import okhttp3.ResponseBody;

public final class BooleanConverter implements BodyConverter<ResponseBody, Boolean> {
  public static final BooleanConverter INSTANCE = new BooleanConverter();

  @Override public Boolean convert(ResponseBody value) throws IOException {
    return Boolean.valueOf(value.string());
  }
}
