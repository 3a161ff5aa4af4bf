/*
 * When invoked, launches a coroutine on the fragment with a DoublePointRequest block and a
 * DoublePointResultHandler built from the dialog, user, fragment and sign step.
 */
package app.redpacket

import android.app.Dialog
import ad.workflow.FullScreenAdFlow.SignTaskStep
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.UserBean
import toast.ToastUtils2

internal class StartSignLaunchLambda(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val callback: SignTaskStep,
) : Function0<Unit> {
    override fun invoke() {
        fragment.launchCoroutine(
            DoublePointRequest(fragment),
            DoublePointResultHandler(dialog, user, fragment, callback),
            {
                // Thrown errors only show a fixed network warning; this lambda leaves the dialog
                // open and does not touch the sign step.
                ToastUtils2.showWarning("当前网络不稳定，请重新操作")
            },
        )
    }
}
