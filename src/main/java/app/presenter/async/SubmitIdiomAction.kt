/*
 * Takes the double-point secret from a submit Result and launches IdiomDetailSubmit on the
 * presenter. IdiomGoldUpdate runs on success and IdiomSubmitErrorHandler runs on error.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter

class SubmitIdiomAction(
    private val activity: FragmentActivity,
    private val result: Result<SubmitAnswer>,
    private val presenter: IdiomFragmentPresenter,
) : () -> Unit {
    override fun invoke() {
        // Requires result to be Result.Success; any other subtype makes this cast throw.
        val secret = (result as Result.Success).data.pointInfo.doublePointSecret
        presenter.launch(
            block = IdiomDetailSubmit(secret),
            onSuccess = IdiomGoldUpdate(activity),
            onError = IdiomSubmitErrorHandler()
        )
        return
    }

}
