/*
 * Holds a tab's title settings: opaque ARGB text colors for the checked and unchecked states, plus
 * the non-null title text.
 */
package app.tab;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class TabTitle {

    public TitleConfig config;

    public static final class TitleConfig {

        @ColorInt
        public int checkedColor = 0xFFFF4081;

        @ColorInt
        public int uncheckedColor = 0xFF757575;

        @NonNull
        public String text = "";


        public TitleConfig(){}
    }

}
