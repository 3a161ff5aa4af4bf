/*
 * Implements three unrelated callback interfaces, with each override forwarding to one static
 * call. It also has three static helpers that build text or fill a map.
 */
package com.jallenia.base.data.net;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.haibin.calendarview.i_2;

import java.util.HashMap;

/**
 * 多个回调接口的共用实现
 */
public final class NetLogBridge implements logging.NetLogInterceptor.Logger, ListenerSet.IterationFinishedEvent, DrmSessionManager.DrmSessionReference {
    public static StringBuilder buildWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Values are autoboxed into the raw map. If firstKey equals secondKey, secondValue overwrites
     * firstValue.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Builds prefix plus value, so ("step ", 5) becomes "step 5", and hands that string to i_2.a.
     */
    public static void logWithInt(String prefix, int value) {
        i_2.a(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public void handle(String message) {
        RetrofitFactory.logHttpMessage(message);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // The cast requires every listener here to be an AnalyticsListener; any other type throws
        // ClassCastException.
        DefaultAnalyticsCollector.g((AnalyticsListener) listener, flags);
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
    }
}
