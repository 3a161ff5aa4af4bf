package app.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.splash.SplashView as BaseSplashView
import com.jallenia.walke.databinding.ActivitySplashBinding
import com.day.walker.R
import com.google.gson.internal.DebugUtil
import com.google.gson.internal.d

class SplashView : BaseSplashView {

    private lateinit var mDataBinding: ActivitySplashBinding

    private var mObjectAnimator: ObjectAnimator? = null

    /**
     * Hides the center block in debug builds and replaces the splash text when the target version
     * check passes.
     */
    override fun createView(context: Context): View {
        mDataBinding = ActivitySplashBinding.inflate(LayoutInflater.from(context))

        if (DebugUtil.isDebug(context)) {
            // The lookup is null-safe, so a layout without this id is skipped.
            mDataBinding.root.findViewById<View?>(R.id.ll_center)?.visibility = View.GONE
        }

        if (d.isTargetVersion()) {
            mDataBinding.root.findViewById<TextView?>(R.id.tv_desc_splash)?.text = "天天运动，身体健康"
        }

        return mDataBinding.root
    }

    /**
     * Requires createView to have run first, as the binding is lateinit.
     */
    override val container: FrameLayout get() {
        return mDataBinding.splashAdContainer
    }

    /**
     * Stops the loading loop started in release; before release has run this does nothing.
     */
    override fun show() {
        mObjectAnimator?.cancel()
    }

    override fun release() {
        // If the layout has no progress bar, no animator is made and show has nothing to cancel.
        val pbLoading = mDataBinding.includeLoading.root.findViewById<ProgressBar>(R.id.pb_loading) ?: return

        // Loops the loading bar from 0 to 100 every 5 seconds until cancelled
        mObjectAnimator = ObjectAnimator.ofInt(pbLoading, "progress", 0, 100).apply {
            duration = 5000L
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

    }

}
