/*
 * Handles the start-double response. On success it stores, saves and broadcasts the new
 * startDoublePoint, then starts the view's countdown and refreshes it. On failure it shows the
 * server's error message.
 */
package app.presenter.async

import app.dialog.AppContextHolder
import cache.UserInfoCache
import toast.ToastUtils2 as ToastUtils
import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter
import org.greenrobot.eventbus.EventBus

class StartDoubleResultHandler(
    private val user: UserBean,
    private val onComplete: (() -> Unit)?,
    private val presenter: MainFragmentPresenter,
) {
    suspend fun invoke(result: Result<StartDoubleBean>) {
        if (result is Result.Success) {
            user.startDoublePoint = result.data.startDoublePoint
            UserInfoCache.saveUserInfo(AppContextHolder.getContext(), user)
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
            // Only a value of 1 fires the completion callback and the success toast; any other
            // successful value still starts the countdown below.
            if (result.data.startDoublePoint == 1) {
                onComplete?.invoke()
                ToastUtils.showMessage("双倍开启成功")
            }
            presenter.view?.startCountDown(result.data.leftSeconds)
            presenter.view?.onDoubleStarted()
            // The view receives presenter.user, not the user passed into this handler.
            presenter.view?.updateUser(presenter.user)
        }
        if (result is Result.Failure) {
            ToastUtils.showMessage(result.errorMsg)
        }
    }
}
