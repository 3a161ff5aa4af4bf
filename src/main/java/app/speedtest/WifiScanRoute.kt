/*
 * Scans the current Wi-Fi subnet for reachable hosts and reports each one, then an end marker,
 * through the callback. getWifiScanRoute confirms the active network is Wi-Fi, builds the subnet
 * prefix from the DHCP gateway, probes each address in turn on the IO dispatcher and delivers
 * results on the main dispatcher.
 */
package app.speedtest

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import app.handlers.DeviceDetailsResultHandler
import bean.DownloadResult
import com.google.gson.internal.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress

class WifiScanRoute(
    private val context: Context, private val callback: DeviceDetailsResultHandler
) {
    suspend fun getWifiScanRoute() {
        try {
            val mConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            // Without a connected Wi-Fi network the method returns before any callback, so not
            // even the end marker is sent.
            if (mNetworkInfo != null && mNetworkInfo.isConnected) {
                if (mNetworkInfo.type != ConnectivityManager.TYPE_WIFI) {
                    return
                }
            } else return
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    ?: return
            val connectionInfo = wifiManager.connectionInfo
            val ipV4 = j_2.formatIpv4(connectionInfo.ipAddress)
            val dhcpInfo = wifiManager.dhcpInfo
            // The first octet is read from the low byte of the gateway int: e.g. 0x0101A8C0 yields
            // 192, 168 and 1.
            val route = dhcpInfo.gateway
            // First three octets of the gateway address, e.g. "192.168.1."
            val strRoute = StringBuffer()
                .append(route.and(255)).append(".")
                .append(route.shr(8).and(255)).append(".")
                .append(route.shr(16).and(255)).append(".").toString()
            var arpMap = j_2.readArpTable()
            // Probe every host address of the gateway's subnet
            for (i in 1..255) {
                val mIp = strRoute + i
                // withContext suspends until its block ends, so probes run one after another; with
                // a 50 ms timeout each, unreachable hosts alone can take about 255 × 50 ms = 12.75
                // s.
                withContext(Dispatchers.IO) {
                    val address = InetAddress.getByName(mIp)
                    if (address.isReachable(50)) {
                        // arpMap is read again only when a reachable address is not yet a key in
                        // it.
                        if (!arpMap.containsKey(mIp)) {
                            arpMap = j_2.readArpTable()
                        }
                        var mArpEntry: String? = arpMap[mIp]
                        // A null or empty entry becomes "", so hosts without an entry are reported
                        // with a blank mac.
                        if (TextUtils.isEmpty(mArpEntry)) {
                            mArpEntry = ""
                        }

                        if (mArpEntry != null) {
                            // Only the address equal to ipV4, taken from the connection's own
                            // ipAddress, gets isWifi true and the SSID as its name.
                            val result = if (mIp == ipV4) {
                                DownloadResult(
                                    ip = mIp,
                                    mac = mArpEntry!!,
                                    isWifi = true,
                                    name = connectionInfo.ssid
                                )
                            } else DownloadResult(
                                ip = mIp,
                                mac = mArpEntry!!,
                                isWifi = false,
                                name = "router.ctc"
                            )
                            withContext(Dispatchers.Main) {
                                callback.invoke(result, false)
                            }
                        }
                    }
                }
            }
            // Empty entry with true marks the end of the scan
            withContext(Dispatchers.Main) {
                callback.invoke(
                    DownloadResult(
                        ip = "",
                        mac = "",
                        isWifi = false,
                        name = "router.ctc"
                    ), true
                )
            }

        } catch (e: Exception) {
            // An exception ends the scan at that point and is only printed, so the true marker is
            // not sent.
            e.printStackTrace()
        }
    }

}
