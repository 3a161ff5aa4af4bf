/*
 * Handles finger-down on the scratch area and returns true, so every touch is consumed. With no
 * data yet it loads data, and if today is complete it shows a toast. Otherwise, when timeSlot is
 * zero or less and no scratches remain, it hides the countdown, stops refresh and shows a rewarded
 * ad. The reward sends a presenter request, with MultiTaskFunction kind 0 reloading data as the
 * retry.
 */
package app.handlers

import android.view.MotionEvent
import android.view.View
import com.jallenia.walke.ui.activity.GuaGuaActivity
import app.presenter.async.GuaguaLaunchAction as GuaGuaRequestAction
import app.handlers.ClickLambda as GuaGuaResultAction
import toast.ToastUtils2

class GuaGuaTouchListener(val activity: GuaGuaActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val guaGua = activity
        if (event.action == MotionEvent.ACTION_DOWN) {
            val bean = guaGua.currentBean
            if (bean == null) {
                guaGua.loadData(true)
            } else {
                val done = bean.todayComplete
                if (!done) {
                    val slot = bean.timeSlot
                    if (slot <= 0) {
                        val remaining = bean.remainNumber
                        // A nonzero remaining count does nothing here, so the ad path runs only
                        // when exactly zero remain.
                        if (remaining != 0) { } else {
                            guaGua.rlCountDown?.visibility = View.GONE
                            guaGua.shouldRefresh = false
                            val presenter = guaGua.presenter
                            val onResult = GuaGuaResultAction(guaGua, 1)
                            val retry = MultiTaskFunction(0, guaGua)
                            guaGua.showRewardAd(onReward = GuaGuaRequestAction(presenter, onResult) { retry() })
                        }
                    }
                } else {
                    ToastUtils2.showToast("明天再来刮卡吧！")
                }
            }
        }
        return true
    }
}
