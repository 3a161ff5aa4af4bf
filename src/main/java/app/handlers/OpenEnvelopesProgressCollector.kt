package app.handlers

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity

// Success callback of the red-envelope progress request: publishes the loaded data.
class OpenEnvelopesProgressCollector(private val activity: OpenRedEnvelopesActivity) : suspend (Result<*>) -> Unit {
    /**
     * Only Success results reach the LiveData; any other result leaves it unchanged.
     */
    override suspend fun invoke(result: Result<*>) {
        if (result !is Result.Success<*>) return
        @Suppress("UNCHECKED_CAST")
        (activity.stormLiveData as MutableLiveData<Any>).setValue(result.data)
    }
}
