/*
 * Holds a tab's icon settings in a mutable config field that starts out null.
 */
package app.tab;

public final class TabIcon {

    public IconConfig config;

    public static final class IconConfig {
    }

}
