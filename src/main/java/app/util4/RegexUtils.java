package app.util4;

import androidx.collection.SimpleArrayMap;

import java.util.regex.Pattern;

/**
 * 正则匹配的工具类
 *
 */

public final class RegexUtils {
    static {
        new SimpleArrayMap<>();
    }


    /**
     * Return whether input matches regex.
     *
     * @param regex The regex.
     * @param input The input.
     * @return true if the input is not empty and matches the regex
     */
    public static boolean matches(String regex, CharSequence input) {
        // Null or empty input returns false before matching, even for a regex such as ".*" that
        // would match empty text.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
