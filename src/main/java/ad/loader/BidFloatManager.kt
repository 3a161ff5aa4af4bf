/*
 * Puts a floating label showing the cached business id in the top end corner of each activity's
 * content frame. When an activity resumes and the id is already known, the label is added at once.
 * When an activity is created before the id exists, a coroutine collects the id flow and adds the
 * label once a non-empty value arrives. Both paths first look for the label's view id, so a label
 * already present is not added twice.
 */
package ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.coroutine.CoroutineHelper
import com.day.walker.R
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import app.logging3.DisplayUtils
import app.logging3.Logger

internal class BidFloatManager : Application.ActivityLifecycleCallbacks {
    /**
     * Holds one waiting collector shared by all activities: a later creation with an empty id
     * cancels the previous collector, and destroying any activity cancels the current one.
     */
    private var collectJob: Job? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (AdConfigCache.businessId.isEmpty()) {
            // 导致这个界面没有bid，需要持续监测businessid来增加view
            // 如果没有businessid，起协程进行等待
            Logger.log("CJAdSdk", "businessId is empty , start to observe flow.")
            collectJob?.cancel()
            collectJob = CoroutineHelper.startCoroutine(AdCore.scope) {
                // Empty emissions are skipped and collection goes on, so each later non-empty id
                // runs this block again; the view-id check below stops a second label.
                AdConfigCache.businessIdFlow.collect { businessId ->
                    if (businessId.isNotEmpty()) {
                        val rootView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                        // The inflated TextView carries this id, so finding it means this activity
                        // already shows a label.
                        if (rootView.findViewById<View?>(R.id.id_bid_float_view) == null) {
                            // 如果没有bid浮层，则需要进行填充
                            val bidView: View =
                                LayoutInflater.from(activity).inflate(R.layout.layout_bid, null)
                            val tvBidView: TextView = bidView.findViewById(R.id.id_bid_float_view)
                            tvBidView.text = businessId
                            // Wrap-content size with gravity END, which with no vertical gravity
                            // puts the label at the top end, offset by the margins below.
                            val fp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            fp.gravity = Gravity.END
                            // The top margin clears the status bar; if its height reads zero or
                            // less, 30 dp is used instead, rounded to the nearest pixel: at
                            // density 2.75, 30*2.75+0.5 = 83.0, giving 83.
                            var marginTop: Int = DisplayUtils.getStatusBarHeight(activity)
                            if (marginTop <= 0)
                                marginTop = (30 * DisplayUtils.getDensity() + 0.5f).toInt()

                            // 10 dp is rounded the same way, e.g. 30.5 truncates to 30 at density
                            // 3.
                            var marginRight: Int = (10 * DisplayUtils.getDensity() + 0.5f).toInt()
                            fp.setMargins(fp.leftMargin, marginTop, marginRight, fp.bottomMargin)
                            rootView.addView(bidView, fp)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The field is never cleared, so every later destroy logs and cancels again, which does
        // nothing to a job that is already cancelled.
        if (collectJob != null) {
            Logger.log("CJAdSdk", "cancel businessId collect.")
            collectJob?.cancel()
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Runs on every resume; the view-id check keeps repeated resumes from stacking labels.
        val businessId = AdConfigCache.businessId
        if (businessId.isNotEmpty()) {
            val rootView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            if (rootView.findViewById<View?>(R.id.id_bid_float_view) == null) {
                // 如果没有bid浮层，则需要进行填充
                val bidView: View =
                    LayoutInflater.from(activity).inflate(R.layout.layout_bid, null)
                val tvBidView: TextView = bidView.findViewById(R.id.id_bid_float_view)
                tvBidView.text = businessId
                val fp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                fp.gravity = Gravity.END
                var marginTop: Int = DisplayUtils.getStatusBarHeight(activity)
                if (marginTop <= 0)
                    marginTop = (30 * DisplayUtils.getDensity() + 0.5f).toInt()

                var marginRight: Int = (10 * DisplayUtils.getDensity() + 0.5f).toInt()
                fp.setMargins(fp.leftMargin, marginTop, marginRight, fp.bottomMargin)
                rootView.addView(bidView, fp)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
