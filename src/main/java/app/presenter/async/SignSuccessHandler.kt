/*
 * Applies a successful sign-in. It stores today's date so IdiomSignResultHandler skips further
 * signs today, and it bumps the streak. It also copies the server's point and money into the
 * cached user, then opens the sign-in dialog with show and dismiss actions. Failed responses are
 * ignored.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import cache.UserInfoCache
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import app.idiom.DateConfig
import toast.ToastUtils2

/**
 * 签到成功后记录日期、更新用户金币并弹出签到弹窗
 */
class SignSuccessHandler(
    private val result: Result<com.jallenia.base.data.bean.EarnGoldBean>,
    private val bean: com.jallenia.base.data.bean.EarnGoldBean?,
    private val activity: FragmentActivity?,
    private val presenter: IdiomFragmentPresenter,
    private val callback: (EarnGoldBean) -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend operator fun invoke(response: Result<GetGoldBean>) {
        if (response is Result.Success) {
            // Uses the same preference file and key that IdiomSignResultHandler reads; apply
            // writes asynchronously.
            val editor = AppContextHolder.getContext().getSharedPreferences("sign:lastDate", 0).edit()
            editor.putString("sign:lastDate", DateConfig.UserInfoProvider.getIsoDate())
            editor.apply()
            // The cast relies on IdiomSignResultHandler having checked for Success. For example, 4
            // prior continuity days gives day 5.
            val continuousDay = (result as Result.Success<EarnGoldBean>).data.continuityDays + 1
            val rewardGold = response.data.receivePoint
            // bean is the same object as that result's data, so reading continuousDay before this
            // increment matters; swapping the two lines would show 6.
            bean!!.continuityDays += 1
            val user = UserInfoCache.getUserInfo(AppContextHolder.getContext())
            // The server's point and money replace the cached values, and the user is saved before
            // any dialog appears.
            user.point = response.data.point
            user.money = response.data.money
            UserInfoCache.saveUserInfo(AppContextHolder.getContext(), user)
            val act = activity
            // The date and balance are already saved here, so a missing activity only loses the
            // dialog.
            if (act == null) {
                ToastUtils2.showWarning("当前网络不稳定，请重新操作")
                return
            }
            val show = SignDialogShowAction(act, presenter, result, user, bean, callback)
            val dismiss = SignDialogDismissAction(callback, bean, act)
            // The show and dismiss actions capture the same bean and callback, so either path
            // delivers the incremented streak.
            DialogHelper.showSignInDialog(act, continuousDay, rewardGold, show, dismiss)
        }
    }
}
