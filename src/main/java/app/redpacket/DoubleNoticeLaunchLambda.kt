/*
 * Runs as a no-argument function that asks the server, through changeDoublePoint with an empty
 * map, to switch on double points. On success it closes the dialog and copies the returned flag
 * into the cached user. It then starts the config countdown and, except on channel "005", clears
 * double mode and advances the step callback.
 */
package app.redpacket

import android.app.Dialog
import ad.workflow.ActivityAdFlow.DoubleNoticeStep
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import toast.ToastUtils2
import cache.UserInfoCache

internal class DoubleNoticeLaunchLambda(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val dialog: Dialog,
    private val callback: DoubleNoticeStep,
) : Function0<Unit> {
    override fun invoke() {
        fragment.launchCoroutine(
            block = {
                execute {
                    api.changeDoublePoint(HashMap())
                }
            },
            onSuccess = { result ->
                if (result is Result.Success<*>) {
                    // A Failure result leaves the dialog open and only shows its errorMsg. Thrown
                    // exceptions reach onError, which shows a fixed warning instead.
                    dialog.dismiss()
                    // The cached user is read, updated and saved back, so later reads see the new
                    // startDoublePoint.
                    val userBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                    userBean.startDoublePoint = (result.data as StartDoubleBean).startDoublePoint
                    UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userBean)
                    // Only a flag of 1 shows the toast; other values still update the cache and
                    // the countdown.
                    if ((result.data as StartDoubleBean).startDoublePoint == 1) {
                        ToastUtils2.showToast("双倍开启成功")
                    }
                    fragment.appConfig.startCountDown((result.data as StartDoubleBean).leftSeconds)
                    fragment.appConfig.setStormLevel(fragment.continuityNumber)
                    // On channel "005" the dialog closes, but double mode stays set and
                    // callback.next() is not called here.
                    if (AppConfig2.channel != "005"){
                        (fragment.activity as BaseActivity<*, *>).run {
                            fragment.doubleMode = false
                            callback.next()
                        }
                    }
                }
                if (result is Result.Failure)
                    ToastUtils2.showToast(result.errorMsg)
            },
            onError = {
                ToastUtils2.showWarning("当前网络不稳定，请重新操作")
            }
        )
    }
}
