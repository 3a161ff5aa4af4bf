/*
 * Lets the user trade today's unexchanged steps for a reward after an ad. It reads the total and
 * the already exchanged steps and caps the total at 30000. The tap is rejected when the cap is
 * reached or fewer than 100 steps remain. Otherwise a reward ad is shown, and its
 * StepExchangeAction gets the step counts plus a StepSyncAction that refreshes the chart.
 */
package app.ui.actions

import android.view.View
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.presenter.async.StepExchangeAction
import step.StepProvider
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.fragment.MainFragment
import kotlin.jvm.internal.Ref

class MainStepRewardClickListener(
    val fragment: MainFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.requireContext()
        // Channels 003 and 004 do nothing on this tap.
        if (AppConfig2.channel ==("003") || AppConfig2.channel ==("004")) {
            fragment.requireContext()
            return
        }
        val ownerCount = Ref.IntRef()
        ownerCount.element = StepProvider.getSteps(AppContextHolder.getContext())
        val todayExchangedSteps = StepProvider.getExchangedSteps(AppContextHolder.getContext())
        var exchangeSteps = ownerCount.element - todayExchangedSteps
        // at most 30000 steps can be exchanged per day
        if (ownerCount.element > 30000) {
            // With 35000 steps and 12000 exchanged, exchangeSteps becomes 18000 and the shared
            // count is set to 30000.
            exchangeSteps = 30000 - todayExchangedSteps
            ownerCount.element = 30000
        }
        if (todayExchangedSteps >= 30000) {
            ToastUtils2.show("今日已达上限")
            return
        } else if (exchangeSteps < 100) {
            ToastUtils2.show("多多运动，赚取更多金币")
            return
        }

        val presenter = fragment.presenter
        val activity = fragment.activity
        val stepCount = ownerCount.element
        val refreshUi = StepSyncAction(ownerCount, fragment)
        ToastUtils2.show("加载中，请稍后")
        if (activity == null) {
            ToastUtils2.show("当前网络不稳定，请重新操作")
        } else {
           (activity as BaseActivity<*, *>).showRewardAd(
                false,
                StepExchangeAction(exchangeSteps, activity, presenter, stepCount, refreshUi)
            )
        }
    }
}
