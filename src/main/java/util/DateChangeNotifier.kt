/*
 * Registers one TimeTickReceiver per process on the application context, so it keeps receiving
 * after the screen that registered it is gone.
 */
package util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.receiver.TimeTickReceiver

/**
 * Registers TimeTickReceiver for the minute tick and the date change, which the system only
 * delivers to receivers registered at run time.
 */
object DateChangeNotifier {

    private var receiver: TimeTickReceiver? = null

    fun registerDateChangeReceiver(context: Context) {
        // A second call finds receiver already set and does nothing, so ticks are not delivered
        // twice.
        if (receiver != null) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_DATE_CHANGED)
        }
        val tickReceiver = TimeTickReceiver()
        ContextCompat.registerReceiver(context.applicationContext, tickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        receiver = tickReceiver
    }
}
