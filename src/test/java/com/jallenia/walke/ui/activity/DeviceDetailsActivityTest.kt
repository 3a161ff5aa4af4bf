/*
 * Drives the device-details screen under Robolectric with known memory, storage, battery and
 * network values, then checks the text each field shows. It waits for the speed measurement and
 * the address scan to finish. After destroying the screen it checks that the battery receiver was
 * unregistered.
 */
package com.jallenia.walke.ui.activity

import android.app.ActivityManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import app.speedtest.MemoryInfoHolder
import com.day.walker.AppTest
import com.ralterix.android.tools.netlib.NetDevice
import com.ralterix.android.tools.netlib.NetDevice.waitTimed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

class DeviceDetailsActivityTest : AppTest() {

    @Test
    fun showsBatteryAndNetworkAndMeasuresSpeedAgainstTheStandIn() {
        NetDevice.onLoopbackWifi()
        val gigabyte = 1024L * 1024 * 1024
        shadowOf(MemoryInfoHolder.activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 8 * gigabyte
            availMem = 3 * gigabyte
        })
        // 64 GB of storage in 4 KB blocks, 16 GB of them free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304)
        // Sent sticky, so the screen's battery receiver gets this intent as soon as it registers
        // during setup.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val screen = Robolectric.buildActivity(DeviceDetailsActivity::class.java, Intent().putExtra("title", "设备详情")).setup()
        val page = screen.get()
        val binding = page.mBinding
        // Worked from the inputs above: 8 GB total gives "8.0G", 4194304 free of 16777216 blocks
        // gives "25.00%", 312 tenths of a degree gives "31.2°" and 4123 mV gives "4.12V".
        assertEquals(listOf("62.00%", "8.0G", "25.00%", "80%", "31.2°", "4.12V", "充电状态", "WIFI", "armeabi-v7a"),
            listOf(binding.ddRamLave, binding.ddRam1, binding.ddSdLave, binding.ddBatteryLave, binding.ddBattery1, binding.ddBattery3,
                binding.ddBattery4, binding.ddNetworkType, binding.ddBaseInfoCpu).map { it.text.toString() })

        // The wait ends on either a speed ending in "/s" or the failure text, so a failed
        // measurement fails the assertion below instead of waiting out the full limit.
        val up = waitTimed("the upload's average", 60) { binding.ddNetworkUp.text.toString().takeIf { it.endsWith("/s") || it == "测试失败" } }
        println("== device details speed: down ${binding.ddBaseInfoDown.text}, up $up, ip ${binding.ddBaseInfoIp.text}")
        // Both speeds must be byte rates above zero.
        assertTrue(listOf(binding.ddBaseInfoDown.text.toString(), up).all { it.endsWith("B/s") && it != "0.00B/s" })
        assertEquals("127.0.0.1", waitTimed("this device's address from the scan") { binding.ddBaseInfoIp.text.toString().takeIf { it.isNotEmpty() } })
        screen.destroy()
        assertTrue("the battery receiver goes with the screen", shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .none { it.broadcastReceiver === page.batteryReceiver })
    }
}
