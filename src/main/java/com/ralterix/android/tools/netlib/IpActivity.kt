/*
 * Runs one kind of lookup per screen, chosen by the CheckEnum extra. startActivity packs the type,
 * an optional layout, a phone image and the dark-font flag into the intent, and initView reads
 * them back to set the title, hint and image. Tapping check trims the input and passes it to
 * queryPhone or queryIp. Each of these shows a toast for input its pattern rejects before any
 * request is made. A valid query runs in a coroutine: a reply with code 200 goes to showResult,
 * any other code shows the reply's msg, and a thrown error shows a retry toast.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.launch

/**
 * Looks up where a phone number (CheckEnum.PHONE: province, city and carrier) or an IP address
 * (CheckEnum.IP: country, province, city and provider) belongs, through the tools API. An IP
 * lookup starts with the device's own address filled in.
 */
class IpActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_PHONE_IMAGE = "phoneImageResId"

        fun startActivity(
            context: Context,
            type: CheckEnum,
            @LayoutRes layoutResId: Int? = null,
            @DrawableRes phoneImageResId: Int? = null,
            darkId: Boolean = false,
        ) {
            val intent = Intent(context, IpActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            layoutResId?.let { intent.putExtra("layoutResID", it) }
            phoneImageResId?.let { intent.putExtra(KEY_PHONE_IMAGE, it) }
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    /**
     * Eleven digits, starting with 1 and with a second digit from 3 to 9. 13812345678 passes,
     * while 12812345678, or a number with spaces or a country code, fails.
     */
    private val phonePattern = Regex("^1[3-9]\\d{9}$")
    private val ipPattern = Regex("^((25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d\\d?)$")

    override fun getLayoutId(): Int = R.layout.activity_lib_ip

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<View?>(R.id.must_back_any)?.clickDelay { finish() }

        @Suppress("DEPRECATION")
        val type = intent.getSerializableExtra(KEY_TYPE) as? CheckEnum ?: CheckEnum.PHONE
        val input = findViewById<EditText>(R.id.must_other_et)
        findViewById<TextView?>(R.id.must_title_tv)?.text = if (type == CheckEnum.PHONE) "手机归属地查询" else "IP地址查询"
        input.hint = if (type == CheckEnum.PHONE) "请输入手机号" else "请输入IP地址"
        if (type == CheckEnum.PHONE) {
            // 0 means no image was passed, so the layout's own icon stays.
            val image = intent.getIntExtra(KEY_PHONE_IMAGE, 0)
            if (image != 0) findViewById<ImageView?>(R.id.must_icon_iv)?.setImageResource(image)
        } else {
            // Only the IP lookup is prefilled, and only when the device has an address; otherwise
            // the field stays empty.
            WifiUtils.getIPAddress(this)?.let { input.setText(it.ip) }
        }
        findViewById<View>(R.id.must_check_any).clickDelay(1000L) {
            val text = input.text.toString().trim()
            if (type == CheckEnum.PHONE) queryPhone(text) else queryIp(text)
        }
    }

    private fun queryPhone(phone: String) {
        if (!phonePattern.matches(phone)) {
            showToast("请确认是否输入正确手机号")
            return
        }
        launch {
            // runCatching turns any error thrown by the request into the failure branch, so it
            // ends up as a toast.
            runCatching { getApiLib().getMobileInfo(hashMapOf("mobile" to phone)) }
                .onSuccess {
                    if (it.code == 200) showResult("${it.data.province} ${it.data.city} ${it.data.company}")
                    else showToast(it.msg)
                }
                .onFailure { showToast("网络请求失败，请重试") }
        }
    }

    private fun queryIp(ip: String) {
        if (!ipPattern.matches(ip)) {
            showToast("请确认是否输入正确IP地址")
            return
        }
        launch {
            runCatching { getApiLib().ipGetCity(hashMapOf("ip" to ip)) }
                .onSuccess {
                    if (it.code == 200) showResult("${it.data.country} ${it.data.province} ${it.data.city} ${it.data.isp}")
                    else showToast(it.msg)
                }
                .onFailure { showToast("网络请求失败，请重试") }
        }
    }

    private fun showResult(text: String) {
        // The fields are joined with spaces, so trim removes the spaces an empty first or last
        // field leaves at the ends. An empty middle field still leaves a double space.
        findViewById<TextView?>(R.id.must_result_tv)?.text = text.trim()
    }
}
