// Stand-in for Umeng's MobclickAgent (not served): analytics events, written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Records analytics events. With no analytics server, each event is written to the log. */
public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /** Records the event. */
    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId + " from " + context.getPackageName());
    }

    /** Records the event with one label, e.g. the channel the app was installed from. */
    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " label=" + label + " from " + context.getPackageName());
    }
}
