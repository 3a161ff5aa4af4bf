/*
 * Opens the LAN scan screen twice. Off Wi-Fi it only shows a toast; on the loopback network from
 * NetDevice it lists this device first and then each address that answered.
 */
package com.ralterix.android.tools.netlib

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class ScanningInternetLibActivityTest : AppTest() {

    @Test
    fun scanRefusesOffWifiAndListsThisDeviceThenTheAddressesThatAnswer() {
        Robolectric.buildActivity(ScanningInternetLibActivity::class.java).setup()
        assertEquals("WiFi未打开/连接，请检查后再扫描", ShadowToast.getTextOfLatestToast())

        NetDevice.onLoopbackWifi()
        val scan = Robolectric.buildActivity(ScanningInternetLibActivity::class.java).setup().get()
        val count = scan.findViewById<TextView>(R.id.must_num_tv)
        // Waits until the count text parses to more than 1, so at least one address besides this
        // device has answered.
        waitFor("a second device") { count.text.toString().toIntOrNull()?.takeIf { it > 1 } }
        val list = scan.findViewById<RecyclerView>(R.id.must_recycler_view)
        // The list is measured with unspecified sizes and laid out on a 1080 × 1920 screen so the
        // rows become child views that visibleTexts can read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = visibleTexts(list)
        println("== LAN scan: ${count.text} devices, " + rows.take(8))
        assertEquals(listOf(android.os.Build.MODEL + "当前设备", "127.0.0.1", "通用设备", "127.0.0.2", "127.0.0.2", "未知"), rows.take(6))
    }
}
