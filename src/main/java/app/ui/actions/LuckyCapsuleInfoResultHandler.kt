/*
 * Publishes a successful lucky capsule info Result to the fragment's infoLiveData and ignores
 * every other Result.
 */
package app.ui.actions

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean as LuckyCapsuleInfo
import com.jallenia.walke.ui.fragment.LuckyCapsuleFragment

class LuckyCapsuleInfoResultHandler(
    private val fragment: LuckyCapsuleFragment
) {
    operator fun invoke(result: Result<LuckyCapsuleInfo>) {
        // The cast requires infoLiveData to be a MutableLiveData, and setting value must happen on
        // the main thread.
        when (result) {
            is Result.Success -> (fragment.infoLiveData as MutableLiveData<LuckyCapsuleInfo>).value = result.data
            else -> Unit
        }
    }
}
