/*
 * Shows a device-details screen. When the view is set up, it fills in one-off readings: RAM use,
 * screen size, build fields, CPU ABI, boot time, network type and internal storage. Battery fields
 * stay current through an inner receiver that is registered in onCreate and unregistered in
 * onDestroy. initView also starts a Wi-Fi scan on the IO dispatcher that reports to a
 * DeviceDetailsResultHandler. It also starts a speed test on the main dispatcher, and keeps that
 * test's Job on the shared TestSpeed instance. onDestroy clears that instance's running flag and
 * stops all downloads.
 */
package com.jallenia.walke.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.handlers.DeviceDetailsResultHandler
import app.handlers.SpeedTestProgressHandler
import app.handlers.SwitchClickListener

import app.speedtest.MemoryInfoHolder
import app.speedtest.startTestSpeedCoroutine
import app.speedtest.WifiScanRoute
import app.speedtest.TestSpeed

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityDeviceDetailsBinding
import com.day.walker.R
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.device.MemoryUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class DeviceDetailsActivity  : BaseActivity<BaseViewModel<*>, ActivityDeviceDetailsBinding>() {

    companion object {
        const val defaultCode = 0
    }


    override fun initView() {

        val title = mBinding.root.findViewById<View>(R.id.dd_top)
        title.findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        title.findViewById<ImageView>(R.id.iv_back).setOnClickListener(SwitchClickListener(0, this))

        val memoryInfo = MemoryInfoHolder.memoryInfo
        val activityManager = MemoryInfoHolder.activityManager
        // used memory in percent
        activityManager.getMemoryInfo(memoryInfo)
        // Free/total is rounded to two decimals before being subtracted from 1, so the result
        // always has two decimals: 3 GB free of 8 GB gives 0.375, which rounds to 0.38, then 0.62
        // × 100, shown as "62.00%".
        mBinding.ddRamLave.text = BigDecimal(1)
            .subtract(BigDecimal(memoryInfo.availMem).divide(BigDecimal(memoryInfo.totalMem), 2, BigDecimal.ROUND_HALF_UP))
            .multiply(BigDecimal(100)).toString() + "%"
        // Bytes are converted to GiB and rounded to one decimal place: 7.6 GiB shows as "7.6G".
        mBinding.ddRam1.text = MemoryUtils.instance.getTotalMem(this)
        mBinding.ddRam3.text = MemoryUtils.instance.getAvailMem(this)

        // Height and width come from two separate reads of the default display, each in pixels for
        // the current orientation.
        val heightWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val heightMetrics = DisplayMetrics()
        heightWindowManager.defaultDisplay.getMetrics(heightMetrics)
        mBinding.ddBaseInfoResolutionH.text = heightMetrics.heightPixels.toString()
        val widthWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val widthMetrics = DisplayMetrics()
        widthWindowManager.defaultDisplay.getMetrics(widthMetrics)
        mBinding.ddBaseInfoResolutionW.text = widthMetrics.widthPixels.toString()
        mBinding.ddBaseInfoFirm.text = Build.BRAND
        mBinding.ddBaseInfoType.text = Build.MODEL
        mBinding.ddBaseInfoAndroid.text = Build.VERSION.RELEASE

        // The first line printed by the getprop process is matched in order, so "x86_64" shows as
        // "x86". Any value that none of the checks match falls back to "armeabi".
        val p = Runtime.getRuntime().exec("getprop ro.product.cpu.abi")
        val reader = BufferedReader(InputStreamReader(p.inputStream))
        val abi = reader.readLine()!!
        mBinding.ddBaseInfoCpu.text = if (abi.contains("x86")) {
            "x86"
        } else if (abi.contains("armeabi-v7a")) {
            "armeabi-v7a"
        } else if (abi.contains("arm64-v8a")) {
            "arm64-v8a"
        } else {
            "armeabi"
        }

        // Wall-clock now minus time since boot gives the boot moment. Elapsed realtime counts deep
        // sleep too, so with now at 1,700,000,000,000 ms and 3,600,000 ms uptime, the time shown
        // is one hour earlier.
        val bt = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        mBinding.ddBaseInfoTime.text = dateFormat.format(Date(bt))

        mBinding.ddBaseInfoRom.text = Build.MANUFACTURER
        // activeNetworkInfo is null when there is no default network, which selects the last
        // label. Types other than mobile and Wi-Fi get the unknown-network label.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        mBinding.ddNetworkType.text = if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> "数据流量"
                ConnectivityManager.TYPE_WIFI -> "WIFI"
                else -> "未知网络"
            }
        } else {
            "无网络"
        }


        val resultHandler = DeviceDetailsResultHandler(this@DeviceDetailsActivity)
        // The scan runs in a fresh scope on the IO dispatcher. Its results reach the screen only
        // through resultHandler, which holds this activity.
        CoroutineScope(Dispatchers.IO).launch { WifiScanRoute(this@DeviceDetailsActivity, resultHandler).getWifiScanRoute() }
        val testSpeed = TestSpeed.instance
        val progressHandler = SpeedTestProgressHandler(this@DeviceDetailsActivity)

        // cancel a running speed test before starting a new one
        testSpeed.job?.cancel(null)
        // The Job is kept on the shared TestSpeed instance, so the next launch of this screen can
        // cancel it. Progress goes to progressHandler on the main thread.
        testSpeed.job = CoroutineScope(Dispatchers.Main).launch { startTestSpeedCoroutine(testSpeed, progressHandler) }


        // Byte counts are block size times block count for the data partition, and used space is
        // total minus available.
        val internalStorage = Environment.getDataDirectory()
        val statFs = StatFs(internalStorage.path)
        val blockSize = statFs.blockSizeLong
        val totalBlocks = statFs.blockCountLong
        val availableBlocks = statFs.availableBlocksLong
        val totalIn = blockSize * totalBlocks
        val availableIn = blockSize * availableBlocks
        val usedIn = totalIn - availableIn
        // Dividing by 1024³ turns bytes into GiB. setScale(2) on that whole number only appends
        // ".00". The used value on the next lines gets no scale.
        mBinding.ddSd1.text = "${BigDecimal(totalIn / (1024 * 1024 * 1024)).setScale(2)}G"
        mBinding.ddSd3.text = "${BigDecimal(availableIn / (1024 * 1024 * 1024)).setScale(2)}G"
        mBinding.ddSd2.text = "${BigDecimal(usedIn / (1024 * 1024 * 1024))}G"
        // This gives the free share as a whole percent: 32 GiB free of 128 GiB gives 25, shown as
        // "25.00%".
        val percent = availableIn * 100 / totalIn
        mBinding.ddSdLave.text = "${BigDecimal(percent).setScale(2)}%"
    }


    override fun initDataObserver() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the latest battery state at
        // once and the fields fill without waiting for a change.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    /**
     * The receiver is inner so onReceive can write to the activity's mBinding.
     */
    inner class BatteryReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                //当前电量
                val current= intent.getIntExtra(BatteryManager. EXTRA_LEVEL, 0)
                mBinding.ddBatteryLave.text = (current).toString()+"%"
                //电池电压
                val voltage=intent.getIntExtra(BatteryManager. EXTRA_VOLTAGE,0)
                //电池温度
                val temperature=intent.getIntExtra(BatteryManager. EXTRA_TEMPERATURE,0)
                // Temperature arrives in tenths of a degree Celsius and voltage in millivolts: 312
                // shows as "31.2°" and 3850 as "3.85V".
                mBinding.ddBattery1.text = String.format("%.1f",(0.1*temperature))+"°"
                mBinding.ddBattery3.text = String.format("%.2f", 0.001 * voltage)+"V"

                //电池状态
                val health= intent.getIntExtra(BatteryManager. EXTRA_HEALTH,BatteryManager. BATTERY_HEALTH_UNKNOWN)
                // Health codes not listed here, such as cold or unspecified failure, leave the
                // previous text in place.
                when (health) {
                    BatteryManager. BATTERY_HEALTH_UNKNOWN ->{
                        mBinding.ddBattery2.text = "未知错误"
                    }
                    BatteryManager. BATTERY_HEALTH_GOOD ->{
                        mBinding.ddBattery2.text = "电池状态良好"
                    }
                    BatteryManager. BATTERY_HEALTH_OVERHEAT ->{
                        mBinding.ddBattery2.text = "电池过热"
                    }
                    BatteryManager. BATTERY_HEALTH_DEAD ->{
                        mBinding.ddBattery2.text = "电池没有电"
                    }
                    BatteryManager. BATTERY_HEALTH_OVER_VOLTAGE ->{
                        mBinding.ddBattery2.text = "电池电压过高"
                    }
                }
                //充电状态
                val status= intent.getIntExtra(BatteryManager. EXTRA_STATUS,BatteryManager. BATTERY_STATUS_UNKNOWN)
                // BATTERY_STATUS_UNKNOWN matches no branch, so the field keeps whatever it showed
                // before.
                when (status) {
                    BatteryManager. BATTERY_STATUS_CHARGING ->{
                        mBinding.ddBattery4.text = "充电状态"
                    }
                    BatteryManager. BATTERY_STATUS_DISCHARGING ->{
                        mBinding.ddBattery4.text = "放电状态"
                    }
                    BatteryManager. BATTERY_STATUS_NOT_CHARGING ->{
                        mBinding.ddBattery4.text = "未知状态"
                    }
                    BatteryManager. BATTERY_STATUS_FULL ->{
                        mBinding.ddBattery4.text = "充满电"
                    }
                }
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The same batteryReceiver instance that was registered must be passed here.
        unregisterReceiver(batteryReceiver)
        val testSpeed = TestSpeed.instance
        AriaDownloadManagement.getInstance().stopAllDownloadFile(true)
        // Clearing running on the shared TestSpeed instance, together with stopping every download
        // with true, ends the speed-test work that this screen started.
        testSpeed.running = false
    }

    /**
     * The property is initialised during construction, before onCreate runs, so registerReceiver
     * always gets a non-null receiver.
     */
    val batteryReceiver = BatteryReceiver()

    override fun getLayoutId(): Int = R.layout.activity_device_details


}
