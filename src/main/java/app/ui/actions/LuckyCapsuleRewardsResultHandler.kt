package app.ui.actions

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean as LuckyCapsuleInfo
import com.jallenia.walke.ui.fragment.LuckyCapsuleFragment

class LuckyCapsuleRewardsResultHandler(private val fragment: LuckyCapsuleFragment) {
    /**
     * Success publishes the data; any other result re-enables the start button so the user can retry.
     */
    operator fun invoke(result: Result<LuckyCapsuleInfo>) {
        when (result) {
            is Result.Success -> (fragment.rewardsLiveData as MutableLiveData<LuckyCapsuleInfo>).value = result.data
            else -> {
                fragment.startButton?.isEnabled = true
            }
        }
    }
}
