/*
 * A shared registry of listeners; the copy-on-write list lets listeners be added or removed while
 * another thread is iterating over it.
 */
package app.time

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners told by TimeTickReceiver of each minute tick and of each date change.
 */
object TimeListeners {

    interface Listener {
        fun onTimeTick()
        fun onDateChanged()
    }

    val listeners = CopyOnWriteArrayList<Listener>()
}
