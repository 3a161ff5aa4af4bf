/*
 * Routes an idiom extra-reward result: success data goes to the callback, a failure shows its
 * message as an error toast, and any other result does nothing.
 */
package app.presenter.async

import toast.ToastUtils2
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.net.Result

object RewardDetailResultCoroutine {
    suspend operator fun invoke(
        result: Result<IdiomExtraRewardBean>,
        callback: (IdiomExtraRewardBean) -> Unit
    ) {
        if (result is Result.Success) {
            callback(result.data)
        }
        if (result is Result.Failure) {
            ToastUtils2.showErrorToast(result.errorMsg)
        }
    }
}
