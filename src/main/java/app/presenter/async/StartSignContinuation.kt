/*
 * Runs a once-per-day sign-in after an earn-gold result arrives. For a successful result, the date
 * stored in shared preferences is compared with today: if they differ, a sign request is launched
 * through the presenter, and otherwise the caller's callback runs at once. A successful sign
 * records today's date, stores the new points and money in the user cache, and opens a sign-in
 * dialog. Confirming the dialog starts a rewarded ad. Dismissing it calls back and shows an
 * interstitial ad.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import cache.UserInfoCache
import app.idiom.DateConfig
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.presenter.RaceActivityPresenter

class StartSignContinuation(
    // Lambda or reference capture
    private val presenter: RaceActivityPresenter,
    // Lambda or reference capture
    private val onSuccess: (EarnGoldBean) -> Unit,
    // Lambda or reference capture
    private val activity: FragmentActivity
) : suspend (Result<EarnGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<EarnGoldBean>) {
        // Results that are not a success are ignored, so neither the sign request nor onSuccess
        // runs.
        if (result is Result.Success<EarnGoldBean>) {
            val bean = result.data
            // The same name serves as both the preferences file and the key, and
            // SignResultContinuation writes it after a successful sign.
            val lastDate = AppContextHolder.getContext().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).getString("sign:lastDate", "")
            // Only sign once per day
            if (lastDate != DateConfig.UserInfoProvider.getIsoDate()) {
                // The outer result and its bean go to the result handler so that it can count and
                // update the consecutive days.
                presenter.launch(SignRequestContinuation(), SignResultContinuation(result, bean, activity, presenter, onSuccess), SignErrorContinuation())
            } else {
                onSuccess(bean)
            }
        }
    }

    class SignRequestContinuation() : suspend () -> Result<GetGoldBean> {
        /**
         * Sends the sign request with an empty parameter map, and the execute wrapper turns the
         * response into a Result.
         */
        override suspend fun invoke(): Result<GetGoldBean> = execute {
            api.doSign(hashMapOf())
        }
        }

    class SignResultContinuation(
        // Lambda or reference capture
        private val result: Result<EarnGoldBean>,
        // Lambda or reference capture
        private val bean: EarnGoldBean?,
        // Lambda or reference capture
        private val activity: Activity?,
        // Lambda or reference capture
        private val presenter: RaceActivityPresenter,
        // Lambda or reference capture
        private val onSuccess: (EarnGoldBean) -> Unit
    ) : suspend (Result<GetGoldBean>) -> Unit {
        override suspend fun invoke(result: Result<GetGoldBean>) {
            // Only a successful sign response is acted on. On failure nothing is stored and no
            // dialog appears.
            if (result is Result.Success<GetGoldBean>) {
                // The date is saved before the null-activity check, so a later call on the same
                // day goes straight to onSuccess even if no dialog was shown.
                AppContextHolder.getContext().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit { putString("sign:lastDate", DateConfig.UserInfoProvider.getIsoDate()) }
                // The cast holds because this handler is only built from the success branch. This
                // is read before the increment below: if continuityDays is 3, the dialog shows 4
                // and the bean also becomes 4, because bean is the same data object.
                val dayCount = (this.result as Result.Success<EarnGoldBean>).data.continuityDays + 1
                bean!!.continuityDays++
                val cache = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                cache.point = result.data.point
                cache.money = result.data.money
                UserInfoCache.saveUserInfo(AppContextHolder.getContext(), cache)

                // With no activity, the date and cache are already saved but neither the dialog
                // nor onSuccess runs.
                if (activity == null) {
                    ToastUtils2.showToast("当前网络不稳定，请重新操作")
                    return
                }

                // The user cache goes in as SignDialogAction's UserBean and the earn-gold bean as
                // its earnGold.
                DialogHelper.showSignInDialog(
                    activity as FragmentActivity,
                    dayCount,
                    result.data.receivePoint,
                    SignDialogAction(activity, presenter, this.result, cache, bean, onSuccess),
                    SignDismissAction(onSuccess, bean, activity)
                )
            }
        }

        class SignDialogAction(
            // Lambda or reference capture
            private val activity: Activity?,
            // Lambda or reference capture
            private val presenter: RaceActivityPresenter,
            // Lambda or reference capture
            private val result: Result<EarnGoldBean>,
            // Lambda or reference capture
            private val bean: UserBean,
            // Lambda or reference capture
            private val earnGold: EarnGoldBean,
            // Lambda or reference capture
            private val callback: (EarnGoldBean) -> Unit
        ) : (Dialog) -> Unit {
            override operator fun invoke(signDialog: Dialog) {
                if (activity == null) {
                    ToastUtils2.showToast("当前网络不稳定，请重新操作")
                    return
                }

                (activity as BaseActivity<*, *>).showRewardAd(onReward = RaceSignLauncher(presenter, result, signDialog, bean, earnGold, activity as FragmentActivity, callback))
            }
        }

        class SignDismissAction(
            // Lambda or reference capture
            private val onSuccess: (EarnGoldBean) -> Unit,
            // Lambda or reference capture
            private val bean: EarnGoldBean,
            // Lambda or reference capture
            private val activity: Activity?
        ) : () -> Unit {
            override operator fun invoke() {
                // The callback runs before the activity check, so the caller is notified even when
                // no ad can be shown.
                onSuccess(bean)
                if (activity == null) {
                    ToastUtils2.showToast("当前网络不稳定，请重新操作")
                } else {
                    (activity as BaseActivity<*, *>).showInterstitialAd(false)
                }
            }
        }
        }

    /**
     * Sign request errors are swallowed: onSuccess is not called and no date is saved, so the next
     * run tries again.
     */
    class SignErrorContinuation() : suspend (Throwable) -> Unit {
        override suspend fun invoke(throwable: Throwable) {
        }
        }
}
