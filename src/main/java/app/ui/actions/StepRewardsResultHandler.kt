/*
 * Puts a successful Result's data into the fragment's barrierInfo and ignores every other result.
 */
package app.ui.actions

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.StepClockinFragment

class StepRewardsResultHandler(private val fragment: StepClockinFragment) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        // LiveData.value must be set on the main thread.
        when (result) {
            is Result.Success -> (fragment.barrierInfo as MutableLiveData<Any?>).value = result.data
            else -> Unit
        }
    }
}
