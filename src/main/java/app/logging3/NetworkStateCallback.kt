/*
 * Mirrors network availability into a StateFlow that starts false. onAvailable sets it true and
 * onLost sets it false, and each logs a debug line under the CJAdSdk.AdHttp tag.
 */
package app.logging3

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

object NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    val networkAvailable = MutableStateFlow(false)

    override fun onAvailable(network: Network) {
        networkAvailable.value = true
        Logger.debug("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        networkAvailable.value = false
        Logger.debug("CJAdSdk.AdHttp", "network onLost")
    }

}
