package app.ui.actions

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.LuckyCapsuleFragment

class LuckyCapsuleRewardsResultHandler(private val fragment: LuckyCapsuleFragment) {
    /**
     * Success publishes the data; any other result re-enables h so the user can retry.
     */
    operator fun invoke(result: Result<LuckyCapsuleInfo>) {
        when (result) {
            is Result.Success -> (fragment.y as MutableLiveData<LuckyCapsuleInfo>).value = result.data
            else -> {
                fragment.h?.isEnabled = true
            }
        }
    }
}
