/*
 * Applies a successful double-sign claim: it closes the dialog, copies the new point and money
 * onto the user, saves and broadcasts them, and marks the presenter's earn data as double-signed.
 * It then shows a reward dialog and refreshes the view. Results other than Success are ignored,
 * which leaves the dialog open.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import app.dialog.AppContextHolder
import cache.UserInfoCache
import app.dialog.DialogHelper
import toast.ToastUtils2 as ToastUtils
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.EarnFragmentPresenter
import org.greenrobot.eventbus.EventBus

class EarnSignSuccessHandler(
    private val dialog: Dialog,
    private val user: UserBean,
    private val presenter: EarnFragmentPresenter,
    private val activity: Activity?,
) : suspend (Result<GetGoldBean>) -> Unit {

    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            dialog.dismiss()
            user.point = result.data.point
            user.money = result.data.money
            UserInfoCache.saveUserInfo(AppContextHolder.getContext(), user)
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
            // Throws if the presenter has no earnGoldBean yet; by this point the user has already
            // been saved and the event posted.
            presenter.earnGoldBean!!.doubleSigned = 1
            // Without an activity, the reward dialog and the view refresh are skipped, but the
            // user update above still stands.
            if (activity == null) {
                ToastUtils.showMessage("当前网络不稳定，请重新操作")
                return
            }
            DialogHelper.showRewardDialog(
                activity, point = result.data.receivePoint,
                coin = result.data.point,
                money = result.data.money, isDouble = false,
                onCancel = {
                    if (activity == null) {
                        ToastUtils.showMessage("当前网络不稳定，请重新操作")
                        return@showRewardDialog
                    }
                    (activity as BaseActivity<*, *>).showInterstitialAd(false)
                })

            presenter.view?.setEarnData(presenter.earnGoldBean!!)
        }
    }
}
