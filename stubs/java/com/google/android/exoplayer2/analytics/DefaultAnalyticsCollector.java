// Stand-in for ExoPlayer's DefaultAnalyticsCollector (exoplayer-core is not served), under the compiled member name callers use.
package com.google.android.exoplayer2.analytics;

/**
 * Fans a player's events out to its analytics listeners. The stand-in {@link AnalyticsListener}
 * has no events, so there is nothing to deliver.
 */
public final class DefaultAnalyticsCollector {

    private DefaultAnalyticsCollector() {
    }

    /** Delivers one event at eventTime to listener; no event exists without a player. */
    public static void l0(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
    }
}
