/*
 * Polls the Wi-Fi signal strength, shows it as a number and a strength label, and lets the user
 * record SSID and signal pairs into a list with the newest entry first. initView binds the views,
 * registers a Wi-Fi broadcast receiver and wires the start, stop and record buttons. The start
 * button's text also acts as a mode flag: its click handler and the receiver switch between
 * turning Wi-Fi on and starting a test. startWifiTest runs a coroutine that writes mCurrentSignal,
 * which markRecord reads; stop and onDestroy cancel that job. startActivity passes the row layout
 * and divider settings as extras, which initView reads back.
 */
package com.ralterix.android.tools.netlib

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.GridDividerItemDecoration
import bean.NetWorkWifiBean
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.getDp
import com.ralterix.android.tools.common.ext.toColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiAnalysisActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Holds the last polled intensity. It stays 0 until the first poll succeeds, so a record taken
     * before that shows "dbm0".
     */
    private var mCurrentSignal: Int = 0
    /**
     * This job handle lets the stop button and onDestroy cancel the polling loop.
     */
    private var mJob: Job? = null
    /**
     * Each view reference is nullable because findViewById may find no match in the layout, so
     * every use goes through ?.
     */
    private var must_stop_any: View? = null
    private var must_mark_any: View? = null
    private var must_function_any: View? = null
    private var must_start_tv: TextView? = null
    private var must_signal_tv: TextView? = null
    private var must_num_tv: TextView? = null
    private var must_recycler_view: RecyclerView? = null
    private var must_lottie_animation_view: LottieAnimationView? = null
    private lateinit var mWifiManager: WifiManager
    private lateinit var mAdapter: WifiAnalysisHistoryAdapter
    /**
     * The adapter is built on this same list, so each change to it must be followed by a notify
     * call on mAdapter.
     */
    private val mData = ArrayList<WifiAnalysisHistoryBean>()
    private val wifiReceiver = WifiReceiver()


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_analysis
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    override fun initView() {

        val topView = findViewById<View>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            //解决Toolbar重叠的问题，该方法是给Toolbar的父布局设置的，而不是给Toolbar
            if (topView != null) {
                titleBarMarginTop(topView)
            }
            statusBarDarkFont(getDarkFront())
            init()
        }
        findViewById<View>(R.id.must_back_any)?.apply {
            setOnClickListener {
                finish()
            }
        }

        //注册wifi状态监听
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // The receiver is an inner class holding this activity, so it is unregistered in onDestroy.
        registerReceiver(
            wifiReceiver,
            intentFilter
        )

        //获取WIFI管理器
        mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        must_signal_tv = findViewById(R.id.must_signal_tv)
        must_lottie_animation_view = findViewById(R.id.must_lottie_animation_view)
        must_num_tv = findViewById(R.id.must_num_tv)
        must_start_tv = findViewById(R.id.must_start_tv)
        must_function_any = findViewById(R.id.must_function_any)
        must_mark_any = findViewById(R.id.must_mark_any)
        must_stop_any = findViewById(R.id.must_stop_any)
        must_recycler_view = findViewById(R.id.must_recycler_view)


        // When Wi-Fi is off at startup, the button text is set to "打开WI-FI", which makes the first
        // tap turn Wi-Fi on instead of starting a test.
        if (!mWifiManager.isWifiEnabled) {
            showToast("WiFi未开启，不能测试WiFi信号强度")
            must_start_tv?.text = "打开WI-FI"
        }
        //开始检测
        must_start_tv?.clickDelay(1000L) {
            // The current label decides the action: the "turn on" text requests Wi-Fi on and
            // relabels the button to "开始", and any other text starts polling.
            if (must_start_tv?.text == "打开WI-FI") {
                must_start_tv?.text = "开始"
                mWifiManager.isWifiEnabled = true
            } else {
                startWifiTest()
            }
        }
        //结束检测
        must_stop_any?.clickDelay(1000L) {
            // Stop puts the screen back into its pre-test state: the start button shows again, the
            // function and list views hide, the readings reset, the history is cleared and polling
            // is cancelled.
            must_start_tv?.visibility = View.VISIBLE
            must_function_any?.visibility = View.GONE
            must_recycler_view?.visibility = View.GONE
            must_lottie_animation_view?.cancelAnimation()
            must_signal_tv?.text = "--"
            must_num_tv?.text = "0"
            mData.clear()
            // mAdapter is assigned further down in initView, but this listener can only run after
            // initView has returned.
            mAdapter.notifyDataSetChanged()
            mJob?.cancel()
        }
        //记录
        must_mark_any?.clickDelay(500L) {
            // Only the enabled flag is checked here.
            if (mWifiManager.isWifiEnabled) {
                //fixme 需要判断WiFi是否已经连接
                markRecord()
            } else {
                showToast("WiFi未打开/连接，请检查后再记录")
            }
        }

        // The fallback here is the history row layout, the same default that startActivity
        // passes.
        val layoutID =
            intent.getIntExtra("itemLayoutResId", R.layout.item_wifi_analysis_history)
        // The adapter gets mData itself, so markRecord and stop act on the list the adapter
        // displays.
        mAdapter = WifiAnalysisHistoryAdapter(layoutID, mData)
        must_recycler_view?.layoutManager = GridLayoutManager(this, 1)
        // The spacing height and colour fall back to 1 and #F1F1F1, matching the defaults in
        // startActivity.
        must_recycler_view?.addItemDecoration(
            GridDividerItemDecoration(
                0.getDp(),
                intent.getIntExtra("itemSpaceHeight", 1).getDp(),
                intent.getIntExtra("itemSpaceColor", "#F1F1F1".toColor())
            )
        )
        must_recycler_view?.adapter = mAdapter

    }

    /**
     * As an inner class it can update this activity's start button directly.
     */
    inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Only network-state broadcasts change the UI; Wi-Fi-state and connectivity broadcasts
            // arrive but fall through. DISCONNECTED switches the button to "turn on" mode and
            // CONNECTED switches it back to "开始".
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
                val info =
                    intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (info != null) {
                    if (info.state == NetworkInfo.State.DISCONNECTED) {
                        must_start_tv?.text = "打开WI-FI"
                    } else if (info.state == NetworkInfo.State.CONNECTED) {
                        must_start_tv?.text = "开始"
                    }
                }
            }
        }
    }

    /**
     * 获取当前连接WIFI名称
     * @return Wifi-SSID
     */
    @SuppressLint("MissingPermission")
    private fun getWifiSSid(): String {
        // The SSID starts from the connection info. It is replaced by the SSID of any saved
        // configuration with the same networkId, and the last match wins.
        val wifiInfo = mWifiManager.connectionInfo
        // ssid返回的是带有双引号的字符串
        var ssid: String? = wifiInfo.ssid
        //如果网络ssid与连接的wifi的id一样代表wifi连接
        val netWorkId = wifiInfo.networkId
        // 先获取当前已经保存过wifi信息
        val wifiConfiguration = mWifiManager.configuredNetworks
        for (_wifiConfiguration in wifiConfiguration) {
            if (_wifiConfiguration.networkId == netWorkId) {
                ssid = _wifiConfiguration.SSID
            }
        }
        // Quotes are stripped, so "\"MyNet\"" becomes MyNet.
        return ssid!!.replace("\"", "")
    }

    /**
     * 记录当前位置
     */
    private fun markRecord() {
        // Each record goes in at index 0, so the newest entry shows first. A signal of -55 is
        // stored as the label "dbm-55".
        mData.add(
            0, WifiAnalysisHistoryBean(
                getWifiSSid(),
                "dbm$mCurrentSignal"
            )
        )
        mAdapter.notifyItemInserted(0)
    }

    /**
     * 检测WiFi
     */
    private fun startWifiTest() {
        // When Wi-Fi is off, the button is switched to "turn on" mode instead of starting a test.
        if (mWifiManager.isWifiEnabled) {
            must_start_tv?.visibility = View.GONE
            must_function_any?.visibility = View.VISIBLE
            must_recycler_view?.visibility = View.VISIBLE
            must_lottie_animation_view?.playAnimation()
            // The loop makes up to 500 polls, 500 ms apart, so it runs for about 250 seconds
            // unless stop or onDestroy cancels mJob.
            mJob = launch {
                repeat(500) {
                    delay(500)
                    // Only a NetWorkWifiBean result updates the readings; any other result skips
                    // that tick and keeps the previous values.
                    WifiUtils.getIPAddress(this@WifiAnalysisActivity).let { ipAddress ->
                        if (ipAddress is NetWorkWifiBean) {
                            mCurrentSignal = ipAddress.intensity
                            must_num_tv?.text = ipAddress.intensity.toString()
                            // 按信号强度绝对值划分等级
                            must_signal_tv?.text = when (Math.abs(mCurrentSignal)) {
                                in 0..20 -> "极强"
                                in 21..40 -> "较强"
                                in 41..60 -> "一般"
                                in 61..80 -> "较差"
                                else -> "极差"
                            }
                        }
                    }
                }
            }
        } else {
            must_start_tv?.text = "打开WI-FI"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the polling coroutine from updating views after the activity is
        // gone.
        mJob?.cancel()
        unregisterReceiver(wifiReceiver)
    }

    companion object {

        private const val AD_TYPE = "ad_type"

        /**
         * The extras written here are the ones initView reads back: the row layout and the divider
         * height and colour.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 0,
            darkId: Boolean = true,
            @LayoutRes itemLayoutResId: Int = R.layout.item_wifi_analysis_history,
            itemSpaceHeight: Int = 1,
            itemSpaceColor: Int = "#F1F1F1".toColor()
        ) {
            val intent = Intent(context, WifiAnalysisActivity::class.java)
            // The "layoutResID" extra is written only when a layout is given; otherwise it is left
            // out of the intent.
            layoutResId?.apply {
                intent.putExtra("layoutResID", this)
            }
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            intent.putExtra("itemLayoutResId", itemLayoutResId)
            intent.putExtra("itemSpaceHeight", itemSpaceHeight)
            intent.putExtra("itemSpaceColor", itemSpaceColor)
            context.startActivity(intent)
        }

    }

}
