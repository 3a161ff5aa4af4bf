/*
 * Wraps one sign-in launch as a no-argument function. When invoked, it hands presenter.launch
 * three parts: a DoubleSignCoroutine built from the result, a SignGoldCoroutine built from the
 * dialog, user, gold data, activity and onDone, and a failure handler.
 */
package app.presenter.async

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.LuckFragmentPresenter

class LuckSignLaunchAction(
    private val presenter: LuckFragmentPresenter,
    private val result: Result<EarnGoldBean>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val earnGold: EarnGoldBean,
    private val activity: FragmentActivity,
    private val onDone: (EarnGoldBean) -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        presenter.launch(
            DoubleSignCoroutine(result),
            SignGoldCoroutine(dialog, user, earnGold, activity, onDone),
            { startSignFailureCoroutine(it) }
        )
    }
}
