package launcher

import ad.loader.AdLoadCallback

/**
 * The same hand-over for the second privacy step, the dialog that offers to leave the app.
 */
class SplashAdHolder(
    callback: AdLoadCallback,
    onAgreed: () -> Unit
) : SplashLoadCallback(callback, onAgreed)
