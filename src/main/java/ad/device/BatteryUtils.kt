/*
 * Reads the battery's last sticky broadcast and reduces it to two facts: whether the device is
 * charging and how it is plugged in. Each call builds a fresh BatteryStatus, and nothing is kept
 * between calls.
 */
package ad.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The battery's charging state, part of the device fingerprint sent to the ad server.
 */
object BatteryUtils {

    /** chargingType: 0 not plugged, else BatteryManager's plug type (1 AC, 2 USB, 4 wireless). */
    class BatteryStatus(val isCharging: Boolean, val chargingType: Int)

    fun getBatteryStatus(context: Context): BatteryStatus {
        /**
         * Registering a null receiver returns the sticky intent without listening. If that intent
         * is null, status falls back to -1 and the plug type to 0, giving not charging, unplugged.
         */
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val plugged = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        /**
         * A full battery also counts as charging, e.g. status FULL with plug 2 gives
         * BatteryStatus(true, 2).
         */
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        return BatteryStatus(charging, plugged)
    }
}
