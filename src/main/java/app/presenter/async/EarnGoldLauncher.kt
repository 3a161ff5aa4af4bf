/*
 * Starts the double-sign request on the presenter each time it is invoked. DoubleSignCollector,
 * built from the earlier EarnGoldBean result, supplies the block. DoubleSignRewardHandler receives
 * the dialog, user, bean, activity and onSuccess to handle the outcome, and DoubleSignErrorHandler
 * handles failures.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.DoubleSignErrorHandler
import com.jallenia.base.presenter.IdiomFragmentPresenter

internal class EarnGoldLauncher(
    private val presenter: IdiomFragmentPresenter,
    private val result: Result<EarnGoldBean>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val earnGold: EarnGoldBean,
    private val activity: Activity,
    private val onSuccess: (EarnGoldBean) -> Unit
) : () -> Unit {
    override fun invoke() {
        presenter.launch(
            block = DoubleSignCollector(result),
            onSuccess = DoubleSignRewardHandler(dialog, user, earnGold, activity as FragmentActivity, onSuccess),
            onError = DoubleSignErrorHandler()
        )
    }
}
