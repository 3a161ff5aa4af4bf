package app.presenter.async

import android.text.TextUtils
import app.ads.coroutine.CoroutineHelper
import toast.ToastUtils2
import com.jallenia.base.data.bean.WithdrawMoney
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.WithdrawActivityPresenter
import kotlinx.coroutines.Dispatchers

/**
 * Delivers a withdraw-amount result: the list goes to LiveData, any other outcome shows an error
 * toast.
 */
object WithdrawPostCoroutine {
    suspend operator fun invoke(presenter: WithdrawActivityPresenter, result: Result<WithdrawMoney>) {
        if (result is Result.Success) {
            // postValue already works off the main thread; switching to Main here mainly keeps the
            // toast branch on the UI thread.
            CoroutineHelper.withContext(Dispatchers.Main) {
                presenter.withdrawMoneyLiveData.postValue(result.data.withdrawMoneyList)
            }
        } else {
            CoroutineHelper.withContext(Dispatchers.Main) {
                // Only Failure carries a message; any other non-Success result falls through to
                // the generic toast.
                val message = if (result is Result.Failure) {
                    result.errorMsg
                } else {
                    ""
                }
                // An empty or null server message is replaced with a generic error so the user
                // still sees something.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showErrorToast( message)
                } else {
                    ToastUtils2.showErrorToast("请求错误，未知异常")
                }
            }
        }
    }
}
