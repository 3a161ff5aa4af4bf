/*
 * Runs the daily sign-in flow once the earn data arrives. The earn bean is first stored on the
 * presenter. A private preference holding the last sign-in ISO date then picks the path: if it
 * equals today, the view is only refreshed; otherwise a sign request is launched. When that
 * request succeeds, the date is written and the streak and cached balances are updated. A sign-in
 * dialog then offers a rewarded ad, and its second callback refreshes the view and shows an
 * interstitial.
 */
package app.presenter.async

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.EarnFragmentPresenter
import app.idiom.DateConfig
import toast.ToastUtils2
import app.presenter.async.EarnSignLaunchAction as SignDialogAction
import cache.UserInfoCache

fun signStart(result: Result<EarnGoldBean>, presenter: EarnFragmentPresenter, activity: FragmentActivity?) {
    if (result is Result.Success) {
        presenter.earnGoldBean = result.data
        // The empty default never matches a real date, so a missing or blanked value (as the
        // WeChat bind path writes) always leads to a sign request.
        val date = AppContextHolder.getContext().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).getString("sign:lastDate", "")
        if (date != DateConfig.UserInfoProvider.getIsoDate()) {
            presenter.launch(
                { execute<GetGoldBean> { getApi().doSign(HashMap<String, String>()) } },
                launch@{ response ->
                    if (response is Result.Success) {
                        // The date is saved only after the sign request succeeds, so a failed
                        // request is tried again on the next load.
                        with(AppContextHolder.getContext().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit()) {
                            putString("sign:lastDate", DateConfig.UserInfoProvider.getIsoDate())
                            apply()
                        }
                        // result.data is the same object as presenter.earnGoldBean, so this reads
                        // the streak before the increment below. For example, 4 gives 5 for the
                        // dialog, and the stored copy also becomes 5 for the later setEarnData.
                        val continuityDays = result.data.continuityDays + 1
                        presenter.earnGoldBean!!.continuityDays++
                        val userInfo = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                        // The cached user info takes the balances from the sign response and is
                        // persisted before any dialog is shown.
                        userInfo.point = response.data.point
                        userInfo.money = response.data.money
                        UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userInfo)
                        if (activity == null) {
                            ToastUtils2.showError("当前网络不稳定，请重新操作")
                            return@launch
                        }
                        DialogHelper.showSignInDialog(
                            activity,
                            continuityDays,
                            response.data.receivePoint,
                            { signDialog ->
                                if (activity == null) {
                                    ToastUtils2.showError("当前网络不稳定，请重新操作")
                                    return@showSignInDialog
                                }
                                (activity as BaseActivity<*, *>).showRewardAd(
                                    onReward = SignDialogAction(presenter, result, signDialog, userInfo, activity)
                                )
                            }
                        ) {
                            // This trailing lambda is the dialog's second callback, and it pushes
                            // the incremented streak to the view.
                            presenter.view?.setEarnData(presenter.earnGoldBean!!)
                            if (activity == null) {
                                ToastUtils2.showError("当前网络不稳定，请重新操作")
                            } else {
                                (activity as BaseActivity<*, *>).showInterstitialAd(false)
                            }
                        }
                    }
                },
                { }
            )
        } else {
            // Already signed today, so only the freshly fetched data is shown.
            presenter.view?.setEarnData(presenter.earnGoldBean!!)
        }
    }
}
