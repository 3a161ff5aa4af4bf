package app.ui.actions

import androidx.lifecycle.MutableLiveData
import com.jallenia.walke.ui.fragment.LuckyCapsuleFragment

/**
 * Non-success results are ignored, leaving capsules and the fragment untouched.
 */
class SeeVideoAddCapsuleResultHandler(private val fragment: LuckyCapsuleFragment) {
    suspend fun handle(result: com.jallenia.base.data.net.Result<*>) {
        when (result) {
            is com.jallenia.base.data.net.Result.Success -> {
                (fragment.infoLiveData as MutableLiveData<Any?>).value = result.data
                // Runs only after the capsule info holds the new data, so the draw sees the updated
                // count.
                fragment.requestCapsule()
            }
            else -> Unit
        }
    }
}
