/*
 * Answers whether the active network is connected, using a connectivity manager fetched once from
 * the shared app context.
 */
package app.dialog

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission

object NetworkUtils {
    /**
     * Resolved on first use, so AppContextHolder.getContext() must be set by then.
     */
    val connectivityManager by lazy<ConnectivityManager> {
        AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @JvmStatic
    @RequiresPermission(ACCESS_NETWORK_STATE)
    fun isNetworkConnected2(): Boolean {
        // No active network yields null, which returns false.
        val info: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A network that is present but not yet connected also returns false.
        return info != null && info.isConnected
    }
}
