/*
 * Fans time-tick and date-change broadcasts out to every listener in TimeListeners; a null intent
 * or any other action is ignored.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.time.TimeListeners

class TimeTickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            // ACTION_TIME_TICK arrives once a minute, and only to receivers registered in code.
            Intent.ACTION_TIME_TICK -> {
                TimeListeners.listeners.forEach { it.onTimeTick() }
            }
            Intent.ACTION_DATE_CHANGED -> {
                TimeListeners.listeners.forEach { it.onDateChanged() }
            }
        }
    }
}
