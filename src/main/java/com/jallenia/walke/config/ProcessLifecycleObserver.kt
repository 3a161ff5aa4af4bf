/*
 * Forwards ON_START and ON_STOP events from whatever owner it is registered with to an optional
 * listener. The resume and pause handlers are empty.
 */
package com.jallenia.walke.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ProcessLifecycleObserver : LifecycleObserver {
    /**
     * While null, start and stop events are silently not forwarded. Set it before the events that
     * matter occur.
     */
    var listener: LifecycleCallbacks? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        listener?.onStarted()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        listener?.onStopped()
    }

    interface LifecycleCallbacks {
        fun onStarted()
        fun onStopped()
    }
}
