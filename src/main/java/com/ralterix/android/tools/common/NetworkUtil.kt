/*
 * Answers whether the active network runs over Wi-Fi, judged from the transports in its
 * capabilities.
 */
package com.ralterix.android.tools.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The kind of network the device is on.
 */
object NetworkUtil {

    /** Whether the active network goes over Wi-Fi. */
    @JvmStatic
    fun isWifiData(): Boolean {
        val manager = Tools.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No connectivity service, no active network or no capabilities all count as not Wi-Fi.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
