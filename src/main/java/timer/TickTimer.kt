/*
 * Counts down with a single Runnable posted on the main looper. start posts it at once; each run
 * reports the current value to tickListeners, decrements it and reposts itself one unit later.
 * Once the value is at or below end, finishListeners get the value instead and the timer stops.
 */
package timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * A countdown on the main thread: from start it counts down by one every unit of time and hands
 * each value, start first, to tickListeners; once the value reaches end the finishListeners get it
 * and the timer stops. A start at or below end finishes at once. An end far below start (the
 * screens pass -1 with a clock time as start) keeps it ticking until it is cancelled.
 */
class TickTimer(private val end: Long, private val unit: TimeUnit, private val start: Long) {

    /**
     * Listeners take the timer as their receiver, so one can call cancel from inside a tick.
     */
    val tickListeners: MutableList<TickTimer.(Long) -> Unit> = mutableListOf()
    val finishListeners: MutableList<TickTimer.(Long) -> Unit> = mutableListOf()

    private val handler = Handler(Looper.getMainLooper())
    private var value = start
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            if (!running) return
            // With end 0, start 3 and SECONDS, the ticks report 3, 2 and 1 a second apart, then
            // the finish reports 0.
            if (value <= end) {
                running = false
                // Copying the lists lets a listener add or remove listeners while they are being
                // called.
                finishListeners.toList().forEach { it(value) }
                return
            }
            tickListeners.toList().forEach { it(value) }
            value--
            handler.postDelayed(this, unit.toMillis(1))
        }
    }

    /** Starts counting from start; a timer already running is left as it is. */
    fun start() {
        if (running) return
        running = true
        // After a finish or a cancel, a new start counts again from start.
        value = start
        handler.post(step)
    }

    /** Stops the timer; no further tick or finish is reported. */
    fun cancel() {
        running = false
        handler.removeCallbacks(step)
    }

    companion object {
        /** Cancels timer when owner is destroyed, so no tick touches the views of a closed screen. */
        fun bindLifecycle(timer: TickTimer, owner: LifecycleOwner) {
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        timer.cancel()
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
