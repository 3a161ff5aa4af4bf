/*
 * Sets up a screen whose own code only applies immersive status-bar styling and makes the back
 * icon close the screen. The companion startActivity puts the dark-font flag and ad type into the
 * launch intent. loadData only delegates to the base class.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class WiFiSafeActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_safe
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // The status-bar settings are chained before init(), so they take effect together;
        // titleBarMarginTop pushes the rl_must_top container below the status bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(getDarkFront())
            //解决Toolbar重叠的问题，该方法是给Toolbar的父布局设置的，而不是给Toolbar
            .titleBarMarginTop(R.id.rl_must_top)
            .init()
        // clickDelay is used instead of a plain listener; with no interval given, it uses its own
        // default.
        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }

    }

    override fun loadData() {
        super.loadData()
    }


    companion object {

        private const val AD_TYPE = "ad_type"

        fun startActivity(
            context: Context,
            darkId: Boolean? = false,
            adType: Int = 0
        ) {
            val intent = Intent(context, WiFiSafeActivity::class.java)
            intent.putExtra("darkID", darkId)
            // The ad type is stored under the "ad_type" key, the same key that
            // WifiAnalysisActivity writes.
            intent.putExtra(AD_TYPE, adType)
            context.startActivity(intent)
        }

    }


}
