/*
 * Shows one of two lookup screens, chosen by a CheckEnum extra: the location of an IP address or
 * the home region of a phone number. In IP mode it reads the active connection type. On Wi-Fi it
 * fills a NetWifiBean with the device address and link data, shows the address and starts a city
 * query for it. In either mode a button checks the typed text against a pattern and queries it.
 * Each query is a small private class whose invoke runs on Dispatchers.IO from lifecycleScope and
 * writes into tvIp and tvCity on the main thread, only after a call that returns code 200.
 */
package com.jallenia.walke.ui.activity

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bean.CheckEnum
import bean.NetWorkWifiBean as NetWifiBean
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityIpBinding
import com.day.walker.R
import com.didichuxing.doraemonkit.util.h
import com.google.gson.internal.j_2
import com.ralterix.android.tools.common.clickDelay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util4.RegexUtils
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

class IpActivity : BaseActivity<BaseViewModel<*>, ActivityIpBinding>() {

    /**
     * Set to true in onResume before loadData is called, so later resumes of the same instance
     * skip loadData.
     */
    private var dataLoaded = false // 标志变量

    override fun getLayoutId(): Int = R.layout.activity_ip

    override fun initView() {
        // Only this package name gets black title text and the dark back icon; any other package
        // gets white text and the white icon.
        if (getPackageName() == "com.cssf.walkprofit") {
            mBinding.top.root.findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
            mBinding.top.root.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_back)
        } else {
            mBinding.top.root.findViewById<TextView>(R.id.tv_title).setTextColor(Color.WHITE)
            mBinding.top.root.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_back_white)
        }
        // Callers must put a CheckEnum under "type"; the cast throws if the extra is missing or of
        // another type.
        val type = intent.getSerializableExtra("type") as CheckEnum

        when (type) {
            CheckEnum.IP_INFO -> {
                mBinding.top.root.findViewById<TextView>(R.id.tv_title).setText("IP地址查询")
                // The 5 * 1000L = 5000 passed here is the delay argument of clickDelay; the query
                // starts only when the input passes the pattern.
                mBinding.tvClick.clickDelay(5 * 1000L) {
                    if (!RegexUtils.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)", mBinding.etOther.getText())) {
                        showToast("请确认是否输入正确IP地址")
                        return@clickDelay
                    }
                    lifecycleScope.launch(Dispatchers.IO) { IpLookupCoroutine(this@IpActivity).invoke() }
                }
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // 获取当前激活的网络连接信息
                val networkInfo: NetworkInfo? = cm?.getActiveNetworkInfo()
                // 判断网络连接类型，未联网时按 0（移动网络）处理
                var netWorkType = 0
                // ConnectivityManager.TYPE_MOBILE is 0, so when there is no network the mobile
                // interface scan below still runs.
                if (networkInfo != null && networkInfo.isConnected()) {
                    netWorkType = networkInfo.getType()
                }
                // Set to a NetWifiBean only in the Wi-Fi branch; the Ethernet and mobile branches
                // store a String address, which the check after the when does not display.
                var netMsg: Any? = null
                when (netWorkType) {
                    ConnectivityManager.TYPE_WIFI -> {
                        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                        if (wifi != null) {
                            val wifiInfo: WifiInfo = wifi.getConnectionInfo()
                            val ip: String = j_2.formatIpv4(wifiInfo.ipAddress)
                            val intensity = wifiInfo.rssi
                            // 子网掩码，取不到 WifiManager 时为空串
                            val maskManager = h.a().getSystemService(Context.WIFI_SERVICE) as WifiManager?
                            val mask: String = if (maskManager == null) "" else Formatter.formatIpAddress(maskManager.dhcpInfo.netmask)
                            var netWifiBean: NetWifiBean = NetWifiBean().apply {
                                this.ip = ip
                                this.intensity = intensity
                                this.linkSpeed = wifiInfo.linkSpeed
                                this.netmask = mask
                            }
                            netMsg = netWifiBean
                            "----> ${wifi.getDhcpInfo()}"
                        }
                    }
                    ConnectivityManager.TYPE_ETHERNET -> {
                        try {
                            val outerEnumeration = NetworkInterface.getNetworkInterfaces()
                            // 遍历所用可用网卡设备
                            outside@ while (outerEnumeration.hasMoreElements()) {
                                val nif = outerEnumeration.nextElement()
                                val name = nif.displayName
                                "网络名字$name"
                                // Only the interface whose display name is exactly "eth0" is
                                // searched; other Ethernet interfaces are ignored.
                                if (name == "eth0") {
                                    val intEnumeration = nif.inetAddresses
                                    // 判断该网卡设备，如果某个IP不是回环地址，而且是IPV4的， 则认为此就是本机的IP地址
                                    while (intEnumeration.hasMoreElements()) {
                                        val inetAddress = intEnumeration.nextElement()
                                        if (!inetAddress.isLoopbackAddress) {
                                            // Non-IPv4 addresses, such as IPv6 ones, are skipped,
                                            // so only the first non-loopback IPv4 address on eth0
                                            // is kept.
                                            inetAddress as? Inet4Address ?: continue
                                            netMsg = inetAddress.hostAddress
                                            "${inetAddress.hostAddress} "
                                            // Leaves both loops at the first match, so later
                                            // interfaces and addresses are never read.
                                            break@outside
                                        }
                                    }
                                }
                            }
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        }
                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        try {
                            // 获取本地所有可用网卡设备
                            val outerEnumeration = NetworkInterface.getNetworkInterfaces()
                            // 遍历所用可用网卡设备
                            outside@ while (outerEnumeration.hasMoreElements()) {
                                // Unlike the Ethernet branch, every interface is searched, in the
                                // order NetworkInterface returns them, and the first non-loopback
                                // IPv4 address wins.
                                val intEnumeration: Enumeration<InetAddress> = outerEnumeration.nextElement().inetAddresses
                                // 判断该网卡设备，如果某个IP不是回环地址，而且是IPV4的， 则认为此就是本机的IP地址
                                while (intEnumeration.hasMoreElements()) {
                                    val inetAddress = intEnumeration.nextElement()
                                    if (!inetAddress.isLoopbackAddress) {
                                        inetAddress as? Inet4Address ?: continue
                                        netMsg = inetAddress.hostAddress
                                        break@outside
                                    }
                                }
                            }
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
                // Only the Wi-Fi result is shown at once; tvCity is filled later, if the city
                // query succeeds.
                if (netMsg is NetWifiBean) {
                    mBinding.tvIp.setText((netMsg as NetWifiBean).ip)

                    lifecycleScope.launch(Dispatchers.IO) {
                        IpCityQueryCoroutine(this@IpActivity,
                            netMsg as NetWifiBean).invoke()
                    }
                }
            }
            CheckEnum.MOBILE_ATTRIBUTION -> {
                mBinding.top.root.findViewById<TextView>(R.id.tv_title).setText("手机归属地查询")
                mBinding.ivMain.setImageResource(R.drawable.bg_phone)
                mBinding.tvType.setText("当前归属地")
                mBinding.tvOther.setText("其他手机号")
                mBinding.etOther.setHint("请输入手机号")
                mBinding.tvIp.setText("--")
                mBinding.tvCity.setText("----")

                // Same 5 * 1000L delay argument as the IP button.
                mBinding.tvClick.clickDelay(5 * 1000L) {
                    // Accepts 11 digits: a listed three-digit prefix plus eight digits.
                    // "13812345678" passes; "12012345678" fails because no prefix starts with 12.
                    if (!RegexUtils.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}\$", mBinding.etOther.getText())) {
                        showToast("请确认是否输入正确手机号")
                        return@clickDelay
                    }
                    lifecycleScope.launch(Dispatchers.IO) { PhoneLookupCoroutine(this@IpActivity).invoke() }
                }
            }
            else -> {}
        }

        // The back icon closes the screen, with 2 * 1000L passed as the clickDelay argument.
        mBinding.top.root.findViewById<View>(R.id.iv_back).clickDelay(2 * 1000L) {
            finish()
        }
    }

    override fun initDataObserver() {
    }

    override fun loadData() {

    }

    /**
     * loadData runs once per activity instance. dataLoaded is not saved, so a recreated
     * activity runs it again.
     */
    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            loadData()
        }
    }

    /**
     * Runs the city query for the device's own Wi-Fi address; it is built only with a non-null
     * bean from initView.
     */
    private class IpCityQueryCoroutine(private val activity: IpActivity,
                                       private val hostAddress: NetWifiBean?) {
        suspend fun invoke() {
            // runCatching catches any failure of the API call, and nothing is run for a failure,
            // so a network error leaves the views unchanged.
            runCatching {
                com.jallenia.walke.net.getApiFestival().ipGetCity(hashMapOf("ip" to hostAddress!!.ip))
            }.onSuccess {
                // Any code other than 200 is also ignored, and the views keep their previous text.
                if (it.getCode() == 200) {
                    // The request runs on Dispatchers.IO, so the view updates are moved to the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        activity.mBinding.tvIp.setText(hostAddress!!.ip)
                        // With data country A, province B, city C and isp D, the text is "A-B-C :
                        // D".
                        activity.mBinding.tvCity.setText("${it.getData()!!.country}-${it.getData()!!.province}-${it.getData()!!.city} : ${it.getData()!!.isp}")
                    }
                }
            }
        }
    }

    /**
     * Queries the address typed into etOther, once the IP pattern check in initView has passed.
     */
    private class IpLookupCoroutine(private val activity: IpActivity?) {
        suspend fun invoke() {
            runCatching {
                // The text is read from etOther while running on Dispatchers.IO.
                com.jallenia.walke.net.getApiFestival().ipGetCity(hashMapOf("ip" to activity!!.mBinding.etOther.getText().toString()))
            }.onSuccess { response ->
                if (response.getCode() == 200) {
                    withContext(Dispatchers.Main) {
                        // UI主线程操作
                        activity!!.mBinding.tvIp.setText(activity.mBinding.etOther.getText().toString())
                        activity.mBinding.tvCity.setText("${response.getData()!!.country}-${response.getData()!!.province}-${response.getData()!!.city} : ${response.getData()!!.isp}")
                    }
                }
            }
        }
    }

    /**
     * Looks up the typed phone number; the reply's resData carries the province and city.
     */
    private class PhoneLookupCoroutine(private val activity: IpActivity?) {
        suspend fun invoke() {
            runCatching {
                // Sends a fixed page number of 0 and a page size of 20 along with the number from
                // etOther.
                com.jallenia.walke.net.getApiFestival().getPhoneCity(mapOf("pageNo" to 0, "pageSize" to 20, "phoneNum" to activity!!.mBinding.etOther.getText().toString()))
            }.onSuccess { response ->
                if (response.getCode() == 200) {
                    withContext(Dispatchers.Main) {
                        // UI主线程操作
                        activity!!.mBinding.tvIp.setText(activity.mBinding.etOther.getText().toString())
                        // With province P and city Q in resData, tvCity reads "P : Q"; the earlier
                        // "----" placeholder is replaced only on success.
                        activity.mBinding.tvCity.setText("${response.getData()!!.resData!!.province} : ${response.getData()!!.resData!!.city}")
                    }
                }
            }
        }
    }
}
