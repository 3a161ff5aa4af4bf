package app.redpacket

import ad.workflow.ActivityAdFlow.DoubleNoticeStep
import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel

/**
 * 双倍奖励弹窗点击处理。
 *
 *   - kind = 0 → 点击"开启双倍"：通过 BaseActivity 执行 [DoubleNoticeLaunchLambda]
 *   - 其他 → 关闭弹窗并执行回调
 */
class DoubleDialogClickHandler(
    private val kind: Int,
    private val target: View.OnCreateContextMenuListener,   // kind=0 时为 BaseTaskChainFragment，否则为 Dialog
    private val data: Any,     // kind=0 时为 DoubleNoticeStep，否则为回调
) : (Any?) -> Unit {
    /**
     * The meaning of target and data depends on kind, so each branch casts them to a different
     * type; a mismatched pair fails with a ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // In kind 0 the dialog comes from the click argument, not from target, so the
                // caller must pass the Dialog as p1.
                val dialog = p1 as Dialog
                Log.e("dev-startover", " -> 点击开启双倍")

                @Suppress("UNCHECKED_CAST")
                val f = target as BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>
                val doubleNoticeStep = data as DoubleNoticeStep
                val onProcess: () -> Unit = DoubleNoticeLaunchLambda(f, dialog, doubleNoticeStep)
                // The step runs after a reward video, so it needs the fragment to be attached to a
                // BaseActivity.
                (f.activity as BaseActivity<*, *>).showRewardAd(onReward = onProcess)
            }

            else -> {
                val dialog = target as Dialog
                // The dialog is dismissed before resume runs, so the next step never starts while
                // this dialog is still showing.
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                val resume = data as (() -> Unit)
                resume()
            }
        }
    }
}
