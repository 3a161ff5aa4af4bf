// Stand-in for DoKit's network state helper (not served), under the compiled name callers use.
package com.didichuxing.doraemonkit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network state. */
public final class b_2 {

    private b_2() {
    }

    /** Whether a network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean a() {
        ConnectivityManager manager =
                (ConnectivityManager) h.a().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
