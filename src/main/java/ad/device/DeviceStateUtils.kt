/*
 * Answers five yes-or-no checks, each on its own with no shared state: su files on disk, the ADB
 * setting, a ready SIM, a VPN on the active network, and a JVM HTTP proxy property.
 */
package ad.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

/**
 * The risk signals of the device fingerprint sent to the ad server.
 */
object DeviceStateUtils {

    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    /**
     * True as soon as one listed path exists; the search stops at the first hit.
     */
    fun isRooted(): Boolean = suPaths.any { File(it).exists() }

    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0

    fun hasSimCard(context: Context): Boolean {
        // A missing telephony service counts as no SIM, and so does any state other than READY.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return manager.simState == TelephonyManager.SIM_STATE_READY
    }

    fun hasVpn(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or no capabilities for it, counts as no VPN.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun hasProxy(context: Context): Boolean {
        // Only this system property is read; null or empty means no proxy.
        val host = System.getProperty("http.proxyHost")
        return !host.isNullOrEmpty()
    }
}
