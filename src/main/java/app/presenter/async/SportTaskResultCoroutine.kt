/*
 * Calls onSuccess only for a Result.Success; any other result is silently ignored.
 */
package app.presenter.async

import com.jallenia.base.data.net.Result

fun sportTaskResultCoroutine(result: Result<*>, onSuccess: () -> Unit) {
    if (result is Result.Success<*>) {
        onSuccess()
    }
}
