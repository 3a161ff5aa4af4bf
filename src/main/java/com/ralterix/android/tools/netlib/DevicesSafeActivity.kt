/*
 * Shows a device-safety screen from activity_devices_safe whose only behaviour is styling the
 * status bar and closing on the back button. Callers start it through the companion's
 * startActivity.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class DevicesSafeActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object{
        private const val AD_TYPE = "ad_type"

        /**
         * Stores darkID and an ad type (default 0) as intent extras; neither is read anywhere in
         * this class.
         */
        fun startActivity(
            context: Context, darkID: Boolean? = false,
            adType:Int = 0,
        ) {
            val intent = Intent(context, DevicesSafeActivity::class.java)
            intent.putExtra("darkID", darkID)
            intent.putExtra(AD_TYPE,adType)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
       return R.layout.activity_devices_safe
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        // status bar styling
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(darkFront)
        // Lets ImmersionBar offset the rl_must_top bar so that it sits below the status bar.
        immersionBar.titleBar(R.id.rl_must_top)
        immersionBar.init()

        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }
    }

    override fun initDataObserver() {
    }

}
