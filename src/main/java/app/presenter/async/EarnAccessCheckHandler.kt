/*
 * Suspend callback that calls onAccess once for a successful result with a positive access value;
 * failures and zero or negative access are ignored.
 */
package app.presenter.async

import com.jallenia.base.data.bean.AccessBean
import com.jallenia.base.data.net.Result

internal class EarnAccessCheckHandler(
    private val onAccess: () -> Unit
) : suspend (Result<AccessBean>) -> Unit {
    override suspend fun invoke(result: Result<AccessBean>) {
        if (result is Result.Success && result.data.access > 0) {
            onAccess()
        }
    }
}
