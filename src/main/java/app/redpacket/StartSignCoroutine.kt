/*
 * Drives the daily sign-in step of a task chain from a status Result. When the stored sign date
 * equals today's ISO date, the reward bean is posted and the chain moves on. Otherwise a sign
 * request runs through fragment.launchCoroutine, and SignResultCoroutine shows the sign-in dialog,
 * either with fresh numbers or with those cached in shared preferences by the last successful
 * sign. The dialog's double button plays a reward ad, and dismissing it posts the bean and calls
 * callback.next(). Preferences keep the last sign date, the streak length and the reward points
 * across runs.
 */
package app.redpacket

import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ViewDataBinding
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import ad.workflow.FullScreenAdFlow.SignTaskStep
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import cache.UserInfoCache
import app.idiom.DateConfig

class StartSignCoroutine(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val callback: SignTaskStep
) {
    /**
     * Only a Success result is acted on; any other result returns without calling callback.next().
     */
    suspend operator fun invoke(result: Result<*>) {
        if (result is Result.Success<*>) {
            // Stored on the fragment so that later steps, such as the dismiss handlers and
            // ReceiveDoubleSignCoroutine, read the same bean; null data leaves it null.
            fragment.earnGoldBean = result.data as EarnGoldBean?
            if (result.data != null && fragment.earnGoldBean!!.doubleSigned == 1) {
                // A doubleSigned value of 1 records today as signed, so the check just below is
                // true and no sign request is made.
                AppContextHolder.getContext()
                    .getSharedPreferences("sign:lastDate", 0)
                    .edit()
                    .putString("sign:lastDate", DateConfig.UserInfoProvider.getIsoDate())
                    .apply()
            }

            // Compares the stored date string with DateConfig.UserInfoProvider.getIsoDate(); a missing entry reads as ""
            // and counts as not signed today.
            val isTodaySignedLocal =  AppContextHolder.getContext()
                .getSharedPreferences("sign:lastDate", 0)
                .getString("sign:lastDate", "") == DateConfig.UserInfoProvider.getIsoDate()
            if (isTodaySignedLocal){
                fragment.appConfig
                    .postEarnGold(fragment.earnGoldBean)
                callback.next()
            }else{
                // The outcome of the sign request is handled by SignResultCoroutine with this same
                // fragment and callback, and a thrown error goes to SignErrorCoroutine.
                fragment.launchCoroutine(
                    { FetchSignCoroutine().invoke() },
                    { result -> SignResultCoroutine(fragment, callback).invoke(result) },
                    { throwable -> SignErrorCoroutine().invoke(throwable) }
                )
            }
        }
    }

    class FetchSignCoroutine {
        suspend operator fun invoke(): Result<GetGoldBean> {
            return execute { DoSignRequest().invoke() }
        }

        class DoSignRequest {
            suspend operator fun invoke(): BaseResponse<GetGoldBean> {
                val map =
                    HashMap<String, String>()
                // The sign request carries no parameters; the map is sent empty.
                return getApi().doSign(map)
            }
        }
    }

    /**
     * Reacts to the sign request's outcome, showing the sign-in dialog from the response on
     * success or from cached preferences on failure.
     */
    class SignResultCoroutine(
        private val fragment: BaseTaskChainFragment<*, *>,
        private val callback: SignTaskStep
    ) {
        suspend operator fun invoke(result: Result<*>) {
            // Loaded before branching: the success path updates and saves it, and both paths hand
            // it to the double-sign click handler.
            val bean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
            if (result is Result.Success<*>) {
                // The streak is bumped locally rather than read back from the response: for
                // example, continuityDays 3 becomes 4, which is stored as "4" and shown as 4 days.
                // With no bean, 0 is stored.
                fragment.earnGoldBean?.let { it.continuityDays++ }
                val days: Int = fragment.earnGoldBean?.continuityDays ?: 0
                val daysStr = days.toString()
                AppContextHolder.getContext()
                    .getSharedPreferences("sign:continueDays", 0)
                    .edit()
                    .putString("sign:continueDays", daysStr)
                    .apply()

                // These two cached strings are what the failure branch falls back to on a later
                // run.
                val receivePointStr = (result.data as GetGoldBean).receivePoint.toString()
                AppContextHolder.getContext()
                    .getSharedPreferences("sign:rewardPoints", 0)
                    .edit()
                    .putString("sign:rewardPoints", receivePointStr)
                    .apply()
                //用户表新增金额
                bean.point = (result.data as GetGoldBean).point
                bean.money = (result.data as GetGoldBean).money
                UserInfoCache.saveUserInfo(AppContextHolder.getContext(), bean)

                Log.e("dev-startover", " -> \u5c55\u793a\u7b7e\u5230\u5f39\u7a971")
                // Shows the fresh streak and reward; clicking double starts the reward-ad route,
                // and closing the dialog posts the bean and advances the chain.
                DialogHelper.showSignInDialog(
                    fragment.requireActivity(),
                    days,
                    (result.data as GetGoldBean).receivePoint,
                    DoubleSignClick1Handler(fragment, bean, callback),
                    SignDialogDismiss1Handler(fragment, callback)
                )
            } else {
                // Failure path: reuse the streak and reward from the last successful sign; for
                // example, "4" and "20" give a dialog showing 4 days and 20 points.
                var continueDaysStr =
                    AppContextHolder.getContext()
                        .getSharedPreferences("sign:continueDays", 0)
                        .getString("sign:continueDays", "")

                var receiverDaysStr =
                    AppContextHolder.getContext()
                        .getSharedPreferences("sign:rewardPoints", 0)
                        .getString("sign:rewardPoints", "")
                // With nothing cached there is no dialog and the chain advances at once.
                if (continueDaysStr == "" || receiverDaysStr == "") {
                    callback.next()
                    return
                }
                if (TextUtils.isEmpty(continueDaysStr)) {
                    continueDaysStr = "0"
                }

                if (TextUtils.isEmpty(receiverDaysStr)) {
                    receiverDaysStr = "0"
                }
                Log.e("dev-startover", " -> \u5c55\u793a\u7b7e\u5230\u5f39\u7a972")
                // toInt() expects the digit strings written by the success branch.
                DialogHelper.showSignInDialog(
                    fragment.requireActivity(),
                    continueDaysStr!!.toInt(),
                    receiverDaysStr!!.toInt(),
                    DoubleSignClick2Handler(fragment, bean, callback),
                    SignDialogDismiss2Handler(fragment, callback)
                )
            }
        }

        /**
         * Double button on the fresh-result dialog: plays a reward ad and passes
         * DoubleSignLauncher the dialog, the user bean and the callback as its reward action.
         */
        class DoubleSignClick1Handler(
            private val fragment: BaseTaskChainFragment<*, *>,
            private val bean: UserBean,
            private val callback: SignTaskStep
        ) : (Dialog) -> Unit {
            override fun invoke(signDialog: Dialog) {
                Log.e("dev-startover", " -> \u70b9\u51fb\u7ffb\u500d\u7b7e\u52301")
                (fragment.requireActivity() as BaseActivity<*, *>).showRewardAd(
                    onReward = DoubleSignLauncher(fragment,signDialog,bean,callback)
                )
            }
        }

        /**
         * Dismiss of the fresh-result dialog: posts the fragment's earnGoldBean to appConfig, then
         * advances the chain.
         */
        class SignDialogDismiss1Handler(
            private val fragment: BaseTaskChainFragment<*, *>,
            private val callback: SignTaskStep
        ) : () -> Unit {
            override fun invoke() {
                Log.e("dev-startover", " -> \u5173\u95ed\u7b7e\u5230\u5f39\u7a971")
                fragment.appConfig
                    .postEarnGold(fragment.earnGoldBean)
                callback.next()
            }
        }

        /**
         * Same as DoubleSignClick1Handler but for the cached-result dialog, and the reward action
         * is StartSignLaunchLambda.
         */
        class DoubleSignClick2Handler(
            private val fragment: BaseTaskChainFragment<*, *>,
            private val bean: UserBean,
            private val callback: SignTaskStep
        ) : (Dialog) -> Unit {
            override fun invoke(signDialog: Dialog) {
                Log.e("dev-startover", " -> \u70b9\u51fb\u7ffb\u500d\u7b7e\u52302")
                (fragment.requireActivity() as BaseActivity<*, *>).showRewardAd(
                    onReward = StartSignLaunchLambda(fragment,signDialog,bean,callback)
                )
            }
        }

        /**
         * Same behaviour as SignDialogDismiss1Handler, used for the cached-result dialog.
         */
        class SignDialogDismiss2Handler(
            private val fragment: BaseTaskChainFragment<*, *>,
            private val callback: SignTaskStep
        ) : () -> Unit {
            override fun invoke() {
                Log.e("dev-startover", " -> \u5173\u95ed\u7b7e\u5230\u5f39\u7a972")
                fragment.appConfig
                    .postEarnGold(fragment.earnGoldBean)
                callback.next()
            }
        }
    }

    class SignErrorCoroutine {
        suspend operator fun invoke(throwable: Throwable) {

        }
    }
}
