/*
 * Hands back the current Wi-Fi connection info from the WifiManager, which is read through the
 * application context.
 */
package com.ralterix.android.tools.common

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/**
 * The Wi-Fi connection the device is on.
 */
object WifiUtil {

    /** SSID, signal (rssi), link speed and IP address of the current Wi-Fi connection. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getConnectionInfo(): WifiInfo {
        // The service comes from the application context, so the manager is not bound to whichever
        // activity is current.
        val manager = Tools.app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return manager.connectionInfo
    }
}
