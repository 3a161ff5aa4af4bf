package app.handlers

import android.app.Dialog
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity
import v7.HandlerDispatcher

/**
 * 按 kind 路由的单参 lambda。
 */
@Suppress("UNCHECKED_CAST")
class RedEnvelopeClickLambda(
    val kind: Int,
    val activity: Any,
    val payload: Any,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // 已打开超过 4 次时直接关闭弹窗,否则交给 BaseActivity 继续处理
            0 -> {
                val act = activity as OpenRedEnvelopesActivity
                // Above four opens the dialog is dismissed; otherwise a reward video plays and then
                // the dialog is dismissed and the next envelope opened.
                if (act.openedCount > 4) {
                    (payload as Dialog).dismiss()
                } else {
                    val task = EarnActionLambda(payload as Dialog, 0)
                    // This repeats the outer check and is always true inside this branch.
                    if (act.openedCount <= 4) {
                        act.showRewardAd(onReward = OpenRedEnvelopeAction(task, act))
                    }
                }
                // Every branch returns Unit; the Any? result exists only to satisfy Function1.
                return Unit
            }
            // kind 1 expects activity to be a (Dialog) -> Unit, and the cast is unchecked until
            // the call.
            1 -> { (activity as (Dialog) -> Unit)(payload as Dialog); return Unit }
            else -> {
                (activity as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)
                return Unit
            }
        }
    }
}
