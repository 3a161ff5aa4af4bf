/*
 * Consumes the double-point claim result. On Success it copies the server's point and money totals
 * into the cached user info and saves it, then shows a reward dialog with the received points and
 * the new totals. Failure results are ignored.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import cache.UserInfoCache
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import toast.ToastUtils2
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result

/**
 * IdiomFragmentPresenter.submitIdiomDetail 领取成功后更新金币并弹出奖励对话框；
 */
class IdiomGoldUpdate(private val activity: FragmentActivity?) : suspend (Result<GetGoldBean>) -> Unit {

    override suspend operator fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            val context = AppContextHolder.getContext()
            val userInfo = UserInfoCache.getUserInfo(context)
            // The server totals replace the cached values rather than being added to them.
            userInfo.point = result.data.point
            userInfo.money = result.data.money
            UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userInfo)

            // The cache is already saved at this point, so the new totals persist even when no
            // dialog can be shown.
            val mAct = activity
            if (mAct == null) {
                ToastUtils2.showErrorToast("当前网络不稳定，请重新操作")
                return
            }
            // Here point is only the amount received in this claim, while coin is the updated
            // overall point total.
            DialogHelper.showRewardDialog(
                mAct,
                false,
                point = result.data.receivePoint,
                coin = userInfo.point,
                money = userInfo.money,
            )
        }
    }
}
