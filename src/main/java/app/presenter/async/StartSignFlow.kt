package app.presenter.async

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.LuckFragmentPresenter
import app.date.DateConfig
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import toast.ToastUtils2
import cache.UserInfoCache

/**
 * Handles the result of the sign-status request and, when today has not been signed yet, submits
 * the sign-in, then shows the sign-in dialog.
 */
class StartSignFlow(
    private val presenter: LuckFragmentPresenter,
    private val onSuccess: (EarnGoldBean) -> Unit,
    private val activity: FragmentActivity?
) : suspend (Result<EarnGoldBean>) -> Unit {

    override suspend fun invoke(signResult: Result<EarnGoldBean>) {
        if (signResult is Result.Success) {
            // The last sign date is kept under the same key in a preference file of the same name,
            // and it is empty when nobody has signed yet.
            val lastDate = AppContextHolder.getContext().getSharedPreferences("sign:lastDate", 0).getString("sign:lastDate", "")

            // Sign in only if it has not been done today yet
            if (lastDate != DateConfig.getDate()) {
                presenter.launch(
                    block = { execute { getApi().doSign(hashMapOf()) } },
                    onSuccess = { result ->
                        if (result is Result.Success) {
                            // The date is stored only after the server accepts the sign-in, so a
                            // failed request leaves today open for a retry.
                            val editor = AppContextHolder.getContext().getSharedPreferences("sign:lastDate", 0).edit()
                            editor.putString("sign:lastDate", DateConfig.getDate())
                            editor.apply()

                            // The dialog shows the streak including today, so a stored count of 4
                            // shows day 5, and the shared bean is bumped to match.
                            val day = signResult.data.continuityDays + 1
                            signResult.data.continuityDays += 1
                            val cachedBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                            cachedBean.point = result.data.point
                            cachedBean.money = result.data.money
                            UserInfoCache.saveUserInfo(AppContextHolder.getContext(), cachedBean)

                            // Without an activity no dialog can be shown, so the user only gets
                            // the unstable-network toast and onSuccess is not called.
                            if (activity != null) {
                                val receivePoint = result.data.receivePoint
                                DialogHelper.showSignInDialog(
                                    activity,
                                    day,
                                    receivePoint,
                                    { signDialog ->
                                        if (activity != null) {
                                            val launchAction = LuckSignLaunchAction(
                                                presenter,
                                                signResult,
                                                signDialog,
                                                cachedBean,
                                                signResult.data,
                                                activity,
                                                onSuccess
                                            )
                                            (activity as BaseActivity<*, *>).startAction(callback = launchAction)
                                            return@showSignInDialog
                                        }
                                        ToastUtils2.show("当前网络不稳定，请重新操作")
                                    },
                                    {
                                        // Closing the dialog still reports the updated sign data
                                        // before the activity's action is finished.
                                        onSuccess(signResult.data)
                                        if (activity != null) {
                                            (activity as BaseActivity<*, *>).finishAction(false)
                                        } else {
                                            ToastUtils2.show("当前网络不稳定，请重新操作")
                                        }
                                    }
                                )
                                return@launch
                            }
                            ToastUtils2.show("当前网络不稳定，请重新操作")
                        }
                    },
                    onError = {}
                )
                // onSuccess runs later from the dialog, so it must not also run here.
                return
            }
            // Already signed today, so the data is passed on as it is without another request.
            onSuccess(signResult.data)
        }
    }
}
