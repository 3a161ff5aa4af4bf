/*
 * Classifies the active network, describes the Wi-Fi link, measures round trips and sweeps the
 * local subnet for hosts that answer. The slow work runs on a shared cached thread pool. Every
 * result is posted through one main-thread Handler, so callers may touch views in their callbacks.
 * The delay measurement and the subnet sweep both use InetAddress.isReachable with a timeout.
 */
package com.ralterix.android.tools.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import bean.NetWorkWifiBean
import bean.NetWorkWifiRouteBean
import com.ralterix.android.tools.network.ToolsHost
import java.net.InetAddress
import java.util.concurrent.Executors

/**
 * Network measurements of the Wi-Fi pages. Probes run on a background thread and report on the
 * main thread. Every delay probe goes to the tools host (ToolsHost), whatever site it is named
 * for, so no outside site is contacted.
 */
object WifiUtils {

    /** getNetWorkType: no network. */
    const val NETWORK_NONE = 0

    /** getNetWorkType: Wi-Fi. */
    const val NETWORK_WIFI = 1

    /** getNetWorkType: mobile data. */
    const val NETWORK_MOBILE = 2

    /** getNetWorkType: any other transport. */
    const val NETWORK_OTHER = 3

    /**
     * Upper bound for each delay probe, so one unanswered probe costs at most about a second plus
     * the name lookup.
     */
    private const val PROBE_TIMEOUT_MS = 1000

    /**
     * A cached pool starts threads as needed, so a delay measurement and a subnet sweep can run at
     * the same time without waiting on each other.
     */
    private val executor = Executors.newCachedThreadPool()
    /**
     * Results are posted here so callbacks always run on the main thread, in the order they were
     * posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getNetWorkType(context: Context): Int {
        // A missing service or a missing active network both count as NETWORK_NONE.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NETWORK_NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NETWORK_NONE
        return when {
            // Wi-Fi is tested before cellular, so a network that reports both transports counts as
            // NETWORK_WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_MOBILE
            else -> NETWORK_OTHER
        }
    }

    /** An IPv4 address held as an int with its first byte lowest, e.g. 0x0101A8C0 → "192.168.1.1". */
    @JvmStatic
    fun intIP2StringIP(ip: Int): String =
        "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"

    /** Address, signal (dBm), link speed and netmask of the Wi-Fi connection; null off Wi-Fi. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getIPAddress(context: Context): NetWorkWifiBean? {
        // Off Wi-Fi the method returns null before the WifiManager is touched.
        if (getNetWorkType(context) != NETWORK_WIFI) return null
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return null
        val info = manager.connectionInfo
        // The netmask comes from the DHCP info in the same low-byte-first int form as the address,
        // so both go through intIP2StringIP.
        return NetWorkWifiBean(
            ip = intIP2StringIP(info.ipAddress),
            intensity = info.rssi,
            linkSpeed = info.linkSpeed,
            netmask = intIP2StringIP(manager.dhcpInfo.netmask)
        )
    }

    /**
     * The mean round trip in milliseconds of count probes for the site url, or -1 when no probe
     * was answered.
     */
    @JvmStatic
    fun getDelayedNet(url: String, count: Int, callback: (Long) -> Unit) {
        // The probes run one after another on a pool thread, so the callback arrives only after
        // every probe has answered or timed out.
        executor.execute {
            var total = 0L
            var answered = 0
            // A count of zero or less still makes one probe.
            repeat(count.coerceAtLeast(1)) {
                val delay = probe()
                if (delay >= 0) {
                    total += delay
                    answered++
                }
            }
            // The mean counts only answered probes, with integer division: probes of 20, -1 and 41
            // ms give 61 / 2 = 30.
            val result = if (answered == 0) -1L else total / answered
            mainHandler.post { callback(result) }
        }
    }

    /** One probe of the tools host: milliseconds until it answered, -1 without an answer. */
    private fun probe(): Long = try {
        // The timing starts before the name lookup, so the lookup time is part of the reported
        // delay.
        val start = System.nanoTime()
        // Any lookup or I/O exception makes the probe count as unanswered (-1), never as an error
        // for the caller.
        if (InetAddress.getByName(ToolsHost.host).isReachable(PROBE_TIMEOUT_MS)) {
            (System.nanoTime() - start) / 1_000_000
        } else {
            -1L
        }
    } catch (e: Exception) {
        -1L
    }

    /**
     * Probes every address of the Wi-Fi subnet (the gateway's first three bytes, .1 to .254) and
     * calls back once per host that answers, with isFinished false, then once with an empty bean
     * and true. Off Wi-Fi, or without a gateway, only the final call is made.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getWifiScanRoute(context: Context, callback: (NetWorkWifiRouteBean, Boolean) -> Unit) {
        // The background task captures the application context, not the given one.
        val appContext = context.applicationContext
        executor.execute {
            val manager = appContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            // A missing manager or a gateway of 0 skips the sweep, leaving only the final call.
            val gatewayAddress = manager?.dhcpInfo?.gateway ?: 0
            if (manager != null && gatewayAddress != 0 && getNetWorkType(appContext) == NETWORK_WIFI) {
                val info = manager.connectionInfo
                val ownIp = intIP2StringIP(info.ipAddress)
                val gateway = intIP2StringIP(gatewayAddress)
                val prefix = gateway.substring(0, gateway.lastIndexOf('.') + 1)
                for (i in 1..254) {
                    val ip = prefix + i
                    val reachable = try {
                        // Each address gets 50 ms, one after another, so a sweep with no answers
                        // takes at least 254 × 50 ms, about 12.7 s, before the final call.
                        InetAddress.getByName(ip).isReachable(50)
                    } catch (e: Exception) {
                        false
                    }
                    if (reachable) {
                        // The device's own address is the only one given false and the
                        // connection's SSID as the last two values; every other host gets true and
                        // an empty string.
                        val bean = NetWorkWifiRouteBean(ip, null, ip != ownIp, if (ip == ownIp) info.ssid else "")
                        mainHandler.post { callback(bean, false) }
                    }
                }
            }
            // Posted after every per-host post, so through the same Handler it always arrives
            // last.
            mainHandler.post { callback(NetWorkWifiRouteBean("", null, false, ""), true) }
        }
    }
}
