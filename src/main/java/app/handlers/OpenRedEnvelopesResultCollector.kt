package app.handlers

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity

/**
 * Publishes the data of a successful result to the activity's live data.
 */
class OpenRedEnvelopesResultCollector(
    val activity: OpenRedEnvelopesActivity,
) : suspend (Result<*>) -> Unit {

    override suspend fun invoke(t: Result<*>) {
        // Only a success publishes; other results leave the live data unchanged.
        if (t is Result.Success) {
            (activity.barrierLiveData as MutableLiveData<Any?>).value = t.data
        }
    }
}
