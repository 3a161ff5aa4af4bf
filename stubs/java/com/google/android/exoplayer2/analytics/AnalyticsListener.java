// Stand-in for ExoPlayer's AnalyticsListener (exoplayer-core is not served); only the types the app's merged lambdas name.
package com.google.android.exoplayer2.analytics;

/** Told of playback events; with no player here, it is never called. */
public interface AnalyticsListener {

    /** When and where in the playback an event happened. */
    final class EventTime {
    }
}
