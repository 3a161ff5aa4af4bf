// Stand-in for the Kuaishou ad SDK's internal logger (com.kwad.sdk.core.d.c): writes to the Android log.
package com.kwad.sdk.core.d;

import android.util.Log;

public final class c {

    private c() {
    }

    /** Writes a debug line under the tag. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
