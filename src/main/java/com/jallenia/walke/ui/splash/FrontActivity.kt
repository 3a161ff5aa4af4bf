/*
 * A splash screen for hot launch that loops a loading bar while a splash ad runs, then closes
 * itself when the ad flow calls back. Each onResume logs two tracking events before it starts the
 * ad, and the second event carries the stored splash count as a string.
 */
package com.jallenia.walke.ui.splash

import android.animation.ObjectAnimator
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.databinding.ActivitySplashBinding
import com.day.walker.R
import unnamed.EventTracker
import unnamed.SplashStore

class FrontActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    private var progressAnimator: ObjectAnimator? = null

    override fun initView() {
        //开始进度条动画
        startProgressAnimation()
    }

    override fun onResume() {
        super.onResume()
        val splashCount = SplashStore.getSplashCount().toString()
        EventTracker.onEvent(this, "enter_hot_splash")
        EventTracker.onEventWithValue(this, "splash_ad_request", splashCount)
        // This runs on every resume, so returning to this screen requests the ad again.
        adBridge.startHotLaunchSplash(this, mDataBinding.splashAdContainer) {
            SplashStore.setSplashShown(false)
            finish()
        }
    }


    /**
     * 开始进度条动画
     */
    private fun startProgressAnimation() {
        progressAnimator?.apply {
            // A still-running animator is cancelled before a new one replaces it, so two animators
            // never drive the bar at once.
            if (isRunning) cancel()
        }

        progressAnimator = ObjectAnimator.ofInt(mDataBinding.includeLoading.loadingBar, "progress", 0, 100).apply {
            duration = 5000
            // The bar fills from 0 to 100 in 5000 ms and keeps restarting until onDestroy cancels
            // it.
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initVar() {
    }


    override fun initDataObserver() {
    }

    /**
     * Because super is not called, the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        progressAnimator?.apply {
            if (isRunning) cancel()
        }
        super.onDestroy()
    }

}
