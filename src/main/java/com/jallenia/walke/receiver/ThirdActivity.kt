/*
 * Relays a notification tap: when App.isInitialized is true it starts SplashActivity in a new
 * task, and it finishes itself in every case.
 */
package com.jallenia.walke.receiver

import android.content.Intent

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.App
import com.jallenia.walke.databinding.ActivityThirdBinding
import com.jallenia.walke.ui.splash.SplashActivity
import com.day.walker.R

/**
 * 极度简约的中转 Activity，用于从通知中拉起主页面
 */
class ThirdActivity : BaseActivity<BaseViewModel<*>, ActivityThirdBinding>() {

    /**
     * 获取布局资源ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_third
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        if (App.isInitialized) {
            val intent = Intent(this,
                SplashActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        // Runs whether or not the app is initialized, so a tap before initialization just closes
        // this screen and opens nothing.
        finish()
    }
    override fun initDataObserver() {
        // 空实现，因为该Activity不需要观察数据变化
    }
}
