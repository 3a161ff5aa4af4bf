// Stand-in for ExoPlayer's ListenerSet (exoplayer-core is not served); only the type the app's merged lambdas implement.
package com.google.android.exoplayer2.util;

/**
 * The set of listeners a player reports to. Here no player exists, so nothing iterates it; the
 * app's merged lambda classes implement {@link Event}.
 */
public final class ListenerSet<T> {

    /**
     * Unlike ExoPlayer's ListenerSet, which holds listeners and sends events to them, this stub
     * cannot be constructed and holds no listeners.
     */
    private ListenerSet() {
    }

    /** One event, delivered to each listener in turn. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
