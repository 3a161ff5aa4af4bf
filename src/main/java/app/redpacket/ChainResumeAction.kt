/*
 * Clears the fragment's doubleMode flag before calling next() on the DoubleNoticeStep, so any code
 * run from next() already sees the flag off.
 */
package app.redpacket

import ad.workflow.ActivityAdFlow.DoubleNoticeStep
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel

/** 关闭双倍模式并继续下一步。 */
class ChainResumeAction(
    private val f: BaseTaskChainFragment<*, *>,
    private val callback: DoubleNoticeStep,
) : () -> Unit {
    override operator fun invoke() {
        f.doubleMode = false
        this.callback.next()
    }
}
