/*
 * Zero-argument callback that makes the race presenter launch a double-sign collector over the
 * captured result, together with a reward handler and a failure handler.
 */
package app.presenter.async

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.RaceActivityPresenter

internal class RaceSignLauncher(
    private val presenter: RaceActivityPresenter,
    private val result: Result<EarnGoldBean>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val earnGold: EarnGoldBean?,
    private val activity: FragmentActivity,
    private val callback: (EarnGoldBean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The failure handler is passed as a bound invoke reference because its class does not
        // implement a function type.
        presenter.launch(
            DoubleSignCollector(result),
            DoubleSignRewardHandler(dialog, user, earnGold, activity, callback),
            RaceSignFailureHandler()::invoke
        )
    }
}
