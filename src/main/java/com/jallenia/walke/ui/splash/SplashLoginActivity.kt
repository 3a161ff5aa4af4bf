/*
 * Shows the splash screen with a looping progress bar while making sure a user record exists
 * before SplashTask continues startup. When UserInfoCache has no info, the view model logs in
 * first, and SplashTask runs only on success; on failure q_2(3, this) is posted instead. The
 * animator started in initView and the dialogs are released in onDestroy.
 */
package com.jallenia.walke.ui.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.q_2
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.databinding.ActivitySplashBinding
import com.day.walker.R
import com.google.gson.internal.j_2
import com.ralterix.android.tools.widget.LoadingDialog
import launcher.SplashView
import splash.SplashTask
import cache.UserInfoCache

/**
 * 启动页
 */
class SplashLoginActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(), SplashView {

    @JvmField
    var loadingDialog: LoadingDialog? = null

    private var progressAnimator: ObjectAnimator? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        if (com.google.gson.internal.c.isDebugBuild(this)){
            val llCenter = binding.root.findViewById<View>(R.id.ll_center)
            llCenter?.visibility = View.GONE
        }
        if (com.google.gson.internal.d.isTargetVersion()){
            val desc = binding.root.findViewById<TextView>(R.id.tv_desc_splash)
            desc?.text = "天天运动，身体健康"
        }

        // Cancels an animator left over from an earlier initView call, so two animators never
        // drive the same bar.
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        // Runs from 0 to 100 over 5000 ms and restarts without end, for example reaching 50 at 2.5
        // s, until onDestroy cancels it.
        progressAnimator =
            ObjectAnimator.ofInt(binding.includeLoading.loadingBar, "progress", 0, 100).apply {
                duration = 5000
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        if (UserInfoCache.getInfo(this).isEmpty()) {
            mViewModel.login({
                runOnUiThread(SplashTask(DEFAULT_CODE,this))
            },{
                // Skipped once the activity is destroyed, so the failure runnable never touches a
                // dead activity.
                if (!isDestroyed) {
                    runOnUiThread(
                        q_2(3, this@SplashLoginActivity)
                    )
                }
            })
        } else {
            runOnUiThread(SplashTask(DEFAULT_CODE,this))
        }
    }


    override fun onDestroy() {
        // Dismiss the shared j_2.loadingDialog if it is showing, then clear it so the reference
        // does not outlive this activity.
        if (j_2.loadingDialog?.isShowing == true){
            j_2.loadingDialog?.dismiss()
        }
        j_2.loadingDialog =  null
        loadingDialog?.dismiss()
        // The infinite animator would otherwise keep running after the activity is gone.
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initDataObserver() {

    }

}
