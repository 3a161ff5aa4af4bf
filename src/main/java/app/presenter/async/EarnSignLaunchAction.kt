package app.presenter.async

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.DoubleSignErrorHandler
import com.jallenia.base.presenter.EarnFragmentPresenter

/**
 * EarnSignSuccessHandler 触发器
 */
class EarnSignLaunchAction(
    private val presenter: EarnFragmentPresenter,
    private val result: Result<com.jallenia.base.data.bean.EarnGoldBean>,
    private val dialog: Dialog,
    private val bean: UserBean,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        // The request is wrapped in a suspend lambda so that result, the earn-gold info loaded
        // earlier, is handed to EarnDoubleSignRequest.
        val req1 = suspend { EarnDoubleSignRequest(result).run() }
        val succ1 = EarnSignSuccessHandler(dialog, bean, presenter, activity)
        val err1 = DoubleSignErrorHandler()
        // A failed double-sign goes to DoubleSignErrorHandler, so the success handler and its
        // dialog work do not run.
        presenter.launch(req1, succ1, err1)
    }
}
