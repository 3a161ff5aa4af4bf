/*
 * Routes a result: success data goes to onSuccess, a failure shows its errorMsg as a toast, and
 * any other kind of result does nothing.
 */
package app.presenter.async

import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.net.Result
import toast.ToastUtils2 as ToastUtils

class GuaGuaResultHandler(private val onSuccess: (GetGuaGuaBean?) -> Unit) {
    fun handle(result: Result<GetGuaGuaBean>) {
        if (result is Result.Success) {
            onSuccess(result.data)
        }
        if (result is Result.Failure) {
            ToastUtils.show(result.errorMsg)
        }
    }
}
