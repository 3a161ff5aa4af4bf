/*
 * Static string helpers plus a Tracker listener: onTrack passes each tracked message to
 * NonAesRetrofitFactory.postTrack, while the log helpers join a prefix with a value and hand the
 * text to i_2.a or c.d.
 */
package com.jallenia.walke.net;

import com.haibin.calendarview.i_2;
import com.kwad.sdk.core.d.c;

import org.json.JSONObject;

import track.Tracker;

public final class LogUtil2 implements Tracker.Listener {
    public static int optIntOrParse(String defaultValue, JSONObject jsonObject, String key) {
        // defaultValue is parsed before the lookup, so a non-numeric default throws
        // NumberFormatException even when key is present.
        return jsonObject.optInt(key, Integer.parseInt(defaultValue));
    }

    @Override // track.Tracker.Listener
    public void onTrack(String message) {
        NonAesRetrofitFactory.postTrack(message);
    }

    public static String concatText(int result, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(result);
        sb.append(suffix);
        return sb.toString();
    }

    public static void logInfo(String prefix, Boolean result) {
        i_2.a(new StringBuilder(prefix).append(result).toString());
    }

    public static void logDebug(String prefix, String result, String tag) {
        c.d(tag, new StringBuilder(prefix).append(result).toString());
    }
}
