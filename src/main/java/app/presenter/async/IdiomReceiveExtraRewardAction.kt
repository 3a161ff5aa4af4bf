/*
 * Claims an extra idiom reward for a given number. Invoking it builds the request parameters and
 * starts the API call through the presenter's launch, which sends the result to
 * idiomRewardContinuation and any error to a toast handler.
 */
package app.presenter.async

import android.app.Activity
import app.handlers.MultiTaskFunction
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.IdiomFragmentPresenter
import java.util.HashMap

class IdiomReceiveExtraRewardAction(
    private val number: Int,
    private val presenter: IdiomFragmentPresenter,
    private val activity: Activity?,
    private val retry: MultiTaskFunction
) : () -> Unit {

    override fun invoke() {
        val params = HashMap<String, String>().apply {
            // The parameter map holds strings, so the count is passed as its decimal text.
            put("number", number.toString())
        }
        presenter.launch(
            block = {
                execute {
                    getApi().receiveExtraRewardNumber(params)
                }
            },
            onSuccess = { idiomRewardContinuation(it, activity, presenter, retry) },
            onError = { IdiomExtraRewardErrorHandler().invoke(it) }
        )
    }
}
