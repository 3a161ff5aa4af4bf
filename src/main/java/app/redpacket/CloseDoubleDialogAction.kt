/*
 * Runs when the double-reward dialog is closed: it logs the close and hands the resumption of the
 * chain to the host activity's reward-ad flow.
 */
package app.redpacket

import ad.workflow.ActivityAdFlow.DoubleNoticeStep
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import app.dialog.AppConfig2

/**
 * 关闭双倍弹窗时的动作。
 * 渠道码不是 005 时，通过 BaseActivity 执行 [ChainResumeAction]。
 */
class CloseDoubleDialogAction(
    private val f: BaseTaskChainFragment<*, *>,
    private val callback: DoubleNoticeStep,
) : () -> Unit {
    override operator fun invoke() {
        Log.e("dev-startover", " -> 关闭双倍弹窗")
        f.appConfig
        val isChannel005 = AppConfig2.channelCode == "005"
        // For channel 005 the action ends after logging, so doubleMode keeps its value and the
        // DoubleNoticeStep is not advanced from here.
        if (!isChannel005) {
            // ChainResumeAction runs after a reward video, through the fragment's host activity.
            (f.activity as BaseActivity<*, *>).showRewardAd(
                false,
                ChainResumeAction(f, callback),
            )
        }
    }
}
