/*
 * Runs EarnGoldInfoRequest through execute and returns the resulting Result.
 */
package app.presenter.async

import com.jallenia.base.data.net.execute

class StartSignCoroutine {
    suspend operator fun invoke() = execute {
        EarnGoldInfoRequest().invoke()
    }
}
