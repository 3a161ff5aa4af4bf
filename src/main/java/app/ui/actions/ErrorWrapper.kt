/*
 * Finishes one lucky-wheel round when kind is 0. It clears the loading flag, shows the point
 * dialog built from the GetLuckBean, then resets and reloads the fragment through
 * LuckFragmentAction kind 0. Last, it stops a running spin animation and sets the rotation back to
 * zero. Any other kind turns on doubleMode on a task-chain fragment and moves its NextStep
 * forward.
 */
package app.ui.actions

import ad.workflow.NextStep
import android.util.Log
import toast.ToastUtils2
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.walke.databinding.FragmentLuckyBinding
import com.jallenia.walke.ui.fragment.LuckFragment

class ErrorWrapper(
    val fragment: BaseFragment<*, *>,
    val target: Any,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val luckFragment = fragment as LuckFragment
                luckFragment.isLoading = false
                val presenter = luckFragment.presenter
                val activity = luckFragment.activity
                val bean = target as GetLuckBean
                val onReceived = LuckFragmentAction(0, luckFragment)
                // With no attached activity the dialog cannot be shown, so only a toast appears
                // and the reset callback is skipped.
                if (activity == null) {
                    ToastUtils2.showShort("当前网络不稳定，请重新操作")
                } else {
                    presenter.showPointDialog(
                        activity,
                        "",
                        false,
                        bean.receivePoint,
                        bean.point,
                        bean.money.toFloat(),
                        bean.receiveMobileFragment,
                        true
                    )
                    onReceived.invoke()
                }
                val animatorSet = luckFragment.animatorSet
                // Only a running set is cancelled, but the rotation reset below runs either way,
                // so the wheel always ends upright.
                if (animatorSet != null && animatorSet.isRunning) {
                    luckFragment.animatorSet?.cancel()
                }
                (luckFragment.getBinding() as FragmentLuckyBinding).mainFrame.setRotation(0.0f)
            }
            else -> {
                Log.e("walker-startover", " -> 关闭红包")
                (fragment as BaseTaskChainFragment).doubleMode = true
                (target as NextStep).next()
            }
        }
    }
}
