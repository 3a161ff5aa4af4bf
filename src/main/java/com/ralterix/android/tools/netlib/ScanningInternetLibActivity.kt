/*
 * Lists the devices found on the current Wi-Fi network. startActivity puts every look setting into
 * the intent, and initView reads them back to build ScanningInternetAdapter. Without an own Wi-Fi
 * address, the screen shows a toast and stops, leaving the list empty and no scan started.
 * Otherwise the own device goes in first. WifiUtils.getWifiScanRoute then reports devices one at a
 * time, each new one is appended, and the count view is updated after every insert.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtil
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.network.model.ScanningInternetModel

/**
 * Lists the devices that answer on the Wi-Fi network: this device first marked with its suffix,
 * the others as they are found, with the count so far.
 */
class ScanningInternetLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** A click passed in from outside the screen, handled as the screen handles it. */
        fun onViewClick(activity: ScanningInternetLibActivity, view: View) {
            // Only the back button is handled; other views do nothing.
            if (view.id == R.id.must_back_any) activity.finish()
        }

        private const val AD_TYPE = "ad_type"

        fun startActivity(
            activity: Activity,
            @LayoutRes layoutResId: Int? = null,
            @LayoutRes itemLayoutResId: Int = R.layout.item_scanning_internet,
            adType: Int = 0,
            darkId: Boolean = false,
            itemStyleType: Int = ScanningInternetAdapter.TYPE_STYLE_NORMAL,
            @DrawableRes iconMyselfResId: Int = R.drawable.scanning_myself_new,
            @DrawableRes iconOtherResId: Int = R.drawable.scanning_other_new,
            @ColorInt colorMyself: Int = "#365EEC".toColor(),
            @ColorInt colorOther: Int = "#36383E".toColor(),
            myselfTypeName: String = "通用设备",
            otherTypeName: String = "未知",
            myselfSuffix: String = "当前设备",
        ) {
            val intent = Intent(activity, ScanningInternetLibActivity::class.java)
            layoutResId?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("itemLayoutResId", itemLayoutResId)
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            intent.putExtra("itemStyleType", itemStyleType)
            intent.putExtra("iconMyselfResId", iconMyselfResId)
            intent.putExtra("iconOtherResId", iconOtherResId)
            intent.putExtra("colorMyself", colorMyself)
            intent.putExtra("colorOther", colorOther)
            intent.putExtra("myselfTypeName", myselfTypeName)
            intent.putExtra("otherTypeName", otherTypeName)
            intent.putExtra("myselfSuffix", myselfSuffix)
            activity.startActivity(intent)
        }
    }

    /**
     * This list is shared with the adapter, which draws it. Rows are only ever appended, and each
     * append is followed by notifyItemInserted.
     */
    private val data = mutableListOf<ScanningInternetModel>()

    override fun getLayoutId(): Int = R.layout.activity_scanning_internet

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<View?>(R.id.must_back_any)?.clickDelay { finish() }

        // The layout, style and color fallbacks are the same as startActivity's defaults, so an
        // intent built without them gets the same look.
        val adapter = ScanningInternetAdapter(
            data,
            intent.getIntExtra("itemLayoutResId", R.layout.item_scanning_internet),
            intent.getIntExtra("itemStyleType", ScanningInternetAdapter.TYPE_STYLE_NORMAL),
            intent.getIntExtra("colorMyself", "#365EEC".toColor()),
            intent.getIntExtra("colorOther", "#36383E".toColor())
        )
        findViewById<RecyclerView?>(R.id.must_recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val countView = findViewById<TextView?>(R.id.must_num_tv)
        val ownIp = WifiUtils.getIPAddress(this)?.ip
        // No own address is treated as Wi-Fi being off or not connected. Returning here leaves the
        // adapter attached but empty and never starts the scan.
        if (ownIp == null) {
            showToast("WiFi未打开/连接，请检查后再扫描")
            return
        }
        findViewById<TextView?>(R.id.must_current_wifi_name_tv)?.text = WifiUtil.getConnectionInfo().ssid
        val myselfName = intent.getStringExtra("myselfTypeName") ?: "通用设备"
        val otherName = intent.getStringExtra("otherTypeName") ?: "未知"
        val suffix = intent.getStringExtra("myselfSuffix") ?: "当前设备"
        // The own row gets the device model from Build.MODEL as its name, its own address, the
        // "myself" tag and the suffix. Being first, it is inserted at position 0.
        data.add(ScanningInternetModel(intent.getIntExtra("iconMyselfResId", 0), android.os.Build.MODEL, ownIp, myselfName, "myself", suffix))
        adapter.notifyItemInserted(0)
        countView?.text = data.size.toString()
        WifiUtils.getWifiScanRoute(this) { bean, isFinished ->
            if (isFinished || bean.ip == ownIp || isDestroyed) return@getWifiScanRoute
            // Other devices have no name here, so their address is passed both as the name and as
            // the address.
            data.add(ScanningInternetModel(intent.getIntExtra("iconOtherResId", 0), bean.ip, bean.ip, otherName))
            adapter.notifyItemInserted(data.size - 1)
            countView?.text = data.size.toString()
        }
    }
}
