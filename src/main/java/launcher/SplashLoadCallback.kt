/*
 * Wraps the splash screen's AdLoadCallback: progress passes straight through, while onReady hands
 * on a new listener that runs the step's own listener and then onAgreed.
 */
package launcher

import ad.loader.AdLoadCallback

/**
 * Hands the privacy step's answer on to the splash screen's callback; on consent the step's own
 * work runs first, then the splash screen goes on (onAgreed).
 */
open class SplashLoadCallback(
    private val callback: AdLoadCallback,
    private val onAgreed: () -> Unit
) : AdLoadCallback {

    override fun onProgress(progress: Int) {
        callback.onProgress(progress)
    }

    override fun onReady(listener: () -> Unit) {
        callback.onReady {
            // The order matters here, because onAgreed runs only after the step's own work has
            // finished.
            listener()
            onAgreed()
        }
    }
}
