/*
 * Shows the device's current network state, read again by check on opening and on every tap of the
 * restart button. check writes the network type from WifiUtils.getNetWorkType. It shows the Wi-Fi
 * name and address only when WifiUtils.getIPAddress returns one. The delay field shows a
 * placeholder until the delay measured against ToolsHost.host comes back.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtil
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.ToolsHost

/**
 * Network diagnosis: the kind of network the device is on, the Wi-Fi name and address when on
 * Wi-Fi, and the network delay, measured again on each check.
 */
class NetWorkLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val AD_TYPE = "ad_type"

        fun startActivity(
            activity: Activity,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = false,
        ) {
            val intent = Intent(activity, NetWorkLibActivity::class.java)
            layoutResId?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_net_work_new

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<View?>(R.id.must_back_any)?.clickDelay { finish() }
        findViewById<View?>(R.id.must_restart_any)?.clickDelay { check() }
        check()
    }

    private fun check() {
        val typeView = findViewById<TextView?>(R.id.must_type_tv)
        val nameView = findViewById<TextView?>(R.id.must_current_wifi_name_tv)
        val ipView = findViewById<TextView?>(R.id.must_ip_tv)
        val delayView = findViewById<TextView?>(R.id.must_network_delay_tv)
        val type = WifiUtils.getNetWorkType(this)
        // Any type other than the three known constants reads as not connected.
        typeView?.text = when (type) {
            WifiUtils.NETWORK_WIFI -> "WiFi"
            WifiUtils.NETWORK_MOBILE -> "移动网络"
            WifiUtils.NETWORK_OTHER -> "其他网络"
            else -> "未联网"
        }
        val wifi = WifiUtils.getIPAddress(this)
        // When no address is found, '--' fills both the name and the address, whatever the network
        // type.
        nameView?.text = if (wifi != null) WifiUtil.getConnectionInfo().ssid else "--"
        ipView?.text = wifi?.ip ?: "--"
        delayView?.text = "检测中…"
        WifiUtils.getDelayedNet(ToolsHost.host, 3) { delay ->
            if (isFinishing || isDestroyed) return@getDelayedNet
            delayView?.text = if (delay < 0) "网络不通" else "${delay}ms"
        }
    }
}
