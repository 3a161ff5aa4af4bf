/*
 * Starts the barrier request through the presenter. The API call runs inside execute, and its
 * outcome goes either to ReceiveBarrierAction, which is given onSuccess, or to BarrierErrorAction.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.presenter.MainFragmentPresenter

class BarrierLaunchAction(
    private val presenter: MainFragmentPresenter,
    private val activity: FragmentActivity,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        presenter.launch({
            execute { api.barrier(HashMap()) }
        }, ReceiveBarrierAction(presenter, activity, onSuccess), BarrierErrorAction())
    }
}
