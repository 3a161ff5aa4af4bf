/*
 * Reports whether location is switched on, counting it as on when either the GPS provider or the
 * network provider is enabled in the app's location service.
 */
package com.ralterix.android.tools.common

import android.content.Context
import android.location.LocationManager

/**
 * Location state the network pages need: Wi-Fi names can only be read with location on.
 */
object LocationUtil {

    /** Whether the GPS or the network location provider is switched on. */
    @JvmStatic
    fun isGpsEnabled(): Boolean {
        // Without a LocationManager the answer is false rather than an error.
        val manager = Tools.app.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
