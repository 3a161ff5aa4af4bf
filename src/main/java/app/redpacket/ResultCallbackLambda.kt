/*
 * When invoked, marks the ad load callback as ready and passes it the shared no-op function.
 */
package app.redpacket

import ad.loader.AdLoadCallback
import com.jallenia.base.base.BaseTaskChainFragment

internal class ResultCallbackLambda(
    fragment: BaseTaskChainFragment<*, *>,
    private val callback: AdLoadCallback,
) : Function0<Unit> {
    override fun invoke() {
        callback.onReady(NoOpLambda)
    }
}
