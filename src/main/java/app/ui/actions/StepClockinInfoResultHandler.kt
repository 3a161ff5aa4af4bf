/*
 * Pushes a successful step clockin info Result into the fragment's clockinInfo and ignores any
 * other Result.
 */
package app.ui.actions

import com.jallenia.base.data.bean.StepClockinInfoBean as StepClockinInfo

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.StepClockinFragment

class StepClockinInfoResultHandler(private val fragment: StepClockinFragment) :
    suspend (Result<StepClockinInfo>) -> Unit {
    override suspend fun invoke(result: Result<StepClockinInfo>) {
        // Even though invoke is suspend, setting value still needs the main thread, and the cast
        // requires clockinInfo to be mutable.
        when (result) {
            is Result.Success -> (fragment.clockinInfo as MutableLiveData<StepClockinInfo>).value = result.data
            else -> Unit
        }
    }
}
