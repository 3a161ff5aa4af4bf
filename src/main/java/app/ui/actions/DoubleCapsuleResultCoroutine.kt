/*
 * Publishes a successful result's data to the fragment's barrierLiveData; any other result leaves
 * the value unchanged.
 */
package app.ui.actions

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.LuckyCapsuleFragment

fun doubleCapsuleResultCoroutine(user: Result<*>, fragment: LuckyCapsuleFragment) {
    if (user is Result.Success<*>) {
        (fragment.barrierLiveData as MutableLiveData<Any?>).value = user.data
    }
}
