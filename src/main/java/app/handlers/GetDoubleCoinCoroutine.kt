/*
 * Claims a doubled coin reward from the server using a secret and, on a 200 response, shows a
 * reward dialog on the main thread for HealthClockInActivity. The suspending invoke runs the
 * request in the caller's coroutine context and hands a successful response to ShowGoldResult.
 * ShowGoldResult's dialog receives the shared DialogDismisser to close it and an ActivityRefresher
 * that reloads the clock-in status.
 */
package app.handlers

import android.app.Dialog
import app.dialog.DialogHelper
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.activity.HealthClockInActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDoubleCoinCoroutine(
    private val secret: String,
    private val activity: HealthClockInActivity
) {

    suspend operator fun invoke() {
        var response: BaseResponse<GetGoldBean>?
        try {
            response = getApi().receiveDoublePoint(
                hashMapOf("doublePointSecret" to secret)
            )
        } catch (throwable: Throwable) {
            // Any failure of the request is swallowed, and a null response makes invoke return
            // with no toast and no dialog.
            response = null
        }
        response?.let {
            if (it.code == 200) {
                withContext(Dispatchers.Main) {
                    ShowGoldResult(it, activity).invoke()
                }
            } else {
                // For a non-200 code, the server's msg is passed to ToastUtils.a.
                ToastUtils.a(it.msg)
            }
        }
    }

    class ShowGoldResult(
        private val response: BaseResponse<GetGoldBean>,
        private val activity: HealthClockInActivity
    ) {

        fun invoke() {
            val dismissAction = DialogDismisser.DISMISS_DIALOG
            val refreshAction = ActivityRefresher(activity)
            // On a 200 response, data must be non-null, because the !! throws otherwise.
            response.data!!.let {
                // Passes the received points, the point total and the money, with false and 0
                // fixed for this dialog.
                DialogHelper.showRewardDialog(
                    activity,
                    false,
                    it.receivePoint,
                    it.point, it.money,
                    0, dismissAction, refreshAction
                )
            }
        }

        /**
         * Runs after the reward dialog so that the activity re-reads its clock-in status and shows
         * the new balance.
         */
        class ActivityRefresher(private val activity: HealthClockInActivity) :
            () -> Unit {
            override fun invoke() {
                activity.fetchClockInStatus()
            }
        }

        /**
         * The private constructor makes DISMISS_DIALOG the only instance, shared by every dialog
         * that uses it.
         */
        class DialogDismisser private constructor() : (Dialog) -> Unit {
            companion object {
                val DISMISS_DIALOG: DialogDismisser = DialogDismisser()
            }

            override fun invoke(dialog: Dialog) {
                dialog.dismiss()
            }
        }
    }
}
