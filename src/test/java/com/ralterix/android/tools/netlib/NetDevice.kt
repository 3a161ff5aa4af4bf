/*
 * Puts the Robolectric device on a Wi-Fi network whose address, gateway and DHCP data all point at
 * 127.0.0.1. It also lets tests wait for work that the main looper only runs once its clock moves.
 * The Wi-Fi state is set both through the older NetworkInfo and through the NetworkCapabilities of
 * the active network, so a check made through either API reports Wi-Fi.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The network state of the device the network tests run on. */
object NetDevice {

    /** 127.0.0.1 as Android holds an IPv4 address in an int: first byte lowest. */
    private const val LOOPBACK = 0x0100007F

    /**
     * Connects the device to a Wi-Fi network whose address and gateway are 127.0.0.1, so a scan of
     * its subnet probes only this machine's loopback addresses.
     */
    fun onLoopbackWifi() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(info).setSSID("loopback")
        shadowOf(wifi).setConnectionInfo(info)
        // The DHCP record gives the scan its own address, gateway and netmask as ints, in the same
        // lowest-byte-first form as LOOPBACK.
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply {
            ipAddress = LOOPBACK
            gateway = LOOPBACK
            netmask = 0x00FFFFFF
        })
    }

    /** Like StartRun.waitFor, but the main looper's clock moves on too, so delayed steps run. */
    fun <T> waitTimed(what: String, seconds: Int = 30, check: () -> T?): T {
        // The deadline is wall-clock time, computed in Long. The default of 30 seconds gives
        // 30,000 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock 200 ms before the check, so a step posted
            // with a delay runs after enough rounds. The 50 ms sleep gives background threads real
            // time. When the deadline passes, the loop ends with an AssertionError naming what.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            check()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
