// Stand-in for DoKit's ToastUtils (not served): toasts from anywhere.
package com.didichuxing.doraemonkit.util;

import android.text.TextUtils;
import android.widget.Toast;

/** Shows toasts with the Application's context, on the main thread; empty text shows nothing. */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** A short toast. */
    public static void a(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** A long toast. */
    public static void b(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        d.b(() -> Toast.makeText(h.a(), text, duration).show());
    }
}
