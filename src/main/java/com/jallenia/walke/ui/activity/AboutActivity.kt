/*
 * About screen: shows the version name, version code and channel from AppConfig2, loads an
 * extra-info block into extraInfoLayout, and opens links in WebViewActivity. The service entry
 * opens a centered dialog built from dialog_save_qr_code, and the policy and protocol entries open
 * URLs from i_2. Each of these entries goes through ClickUtils.clickDelay with a 2000 ms interval.
 */
package com.jallenia.walke.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import app.dialog.AppConfig2
import app.dialog.ClickUtils
import app.dialog.PermissionDialogListener
import app.handlers.SingleArgAction
import app.handlers.ViewClickListener

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.databinding.ActivityAboutBinding
import com.day.walker.R
import com.google.gson.internal.i_2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.extrainfo.ExtraInfoLoader

import kotlin.jvm.internal.Ref

class AboutActivity : BaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {


    /**
     * 获取布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }
    /**
     * 初始化数据观察者
     */
    override fun initDataObserver() {

    }
    /**
     * 初始化视图
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        // Adds a top margin to rl_top so the title bar sits below the status bar, before init
        // applies the bar settings.
        immersionBar.titleBarMarginTop(R.id.rl_top)
        immersionBar.init()
        requireBinding().apply {
            ivBack.setOnClickListener(ViewClickListener(0, this@AboutActivity))

            val versionName = AppConfig2.versionName
            val versionCode = AppConfig2.versionCode
            val channelCode = AppConfig2.channelCode
            // Example: name 1.2.0, code 12 and channel abc give "v1.2.0 12 abc".
            val versionText = "v$versionName $versionCode $channelCode"
            tvVersion.text = versionText
            // Loading runs in lifecycleScope, tied to this activity; the callback opens the
            // entry's link only when it is not null.
            ExtraInfoLoader(extraInfoLayout).load(lifecycleScope, AppConfig2.extraInfoId, AppConfig2.extraInfoKey) { extra ->
                val link = extra.link

                if (link != null) {
                    val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
                    intent.putExtra("url", link)
                    startActivity(intent)
                }
            }
            ClickUtils.clickDelay(tvService, 2000){
                // A new Dialog and view are built on every accepted tap.
                val contactDialog = Dialog(this@AboutActivity)
                var contactDialogView = LayoutInflater.from(this@AboutActivity).inflate(R.layout.dialog_save_qr_code, null)
                val distributionLayout = contactDialogView.findViewById<View>(R.id.must_confirm_any)
                val closeView =  contactDialogView.findViewById<View>(R.id.iv_close)

                // Taps on the confirm area and the close icon are throttled to 2000 ms like the
                // entry that opened the dialog.
                ClickUtils.clickDelay(distributionLayout, 2000, PermissionDialogListener(Ref.ObjectRef(), this@AboutActivity, contactDialog))
                ClickUtils.clickDelay(closeView, 2000,
                    SingleArgAction(4, contactDialog))
                contactDialog.setContentView(contactDialogView)
                val window: Window? = contactDialog.window
                // Full width, content height and centered; the transparent background replaces the
                // default dialog frame with the inflated layout's own look.
                if (window != null) {
                    val params = window.attributes
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.CENTER
                    window.setBackgroundDrawableResource(R.color.transparent)
                    window.attributes = params
                }
                contactDialog.setCanceledOnTouchOutside(true)
                contactDialog.show()
            }
            ClickUtils.clickDelay(tvPolicy, 2000){
                val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
                // The privacy policy comes from i_2.privacyPolicyUrl() and the user agreement from
                // i_2.userAgreementUrl(). The same pairing is used on the login screen.
                intent.putExtra("url", i_2.privacyPolicyUrl())
                startActivity(intent)
            }
            // Same pattern as the policy entry, opening the user agreement URL.
            ClickUtils.clickDelay(tvProtocol, 2000){
                val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
                intent.putExtra("url", i_2.userAgreementUrl())
                startActivity(intent)
            }
        }

    }
}
