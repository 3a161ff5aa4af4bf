package app.presenter.async

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.presenter.IdiomFragmentPresenter
import java.util.HashMap

class IdiomReceiveExtraRewardAction(
    private val number: Int,
    private val presenter: IdiomFragmentPresenter,
    private val activity: Activity?,
    private val retry: () -> Unit
) : () -> Unit {

    /**
     * Sends the number of the extra reward to claim; success and failure each go to their own
     * handler.
     */
    override fun invoke() {
        val params = HashMap<String, String>().apply {
            put("number", number.toString())
        }
        presenter.launch(
            block = {
                execute {
                    getApi().receiveExtraRewardNumber(params)
                }
            },
            onSuccess = { IdiomRewardContinuation(activity as FragmentActivity?, presenter, retry).invoke(it) },
            catchBlock = { IdiomExtraRewardErrorHandler().invoke(it) }
        )
    }
}
