/*
 * Sends a shown ad to onShown and a closed ad to the lambda named onClicked. Clicks and show
 * failures are only logged, and no callback is moved to the UI thread.
 */
package ad.loader

class SimpleAdListener(
    private val onShown: () -> Unit,
    private val onClicked: () -> Unit
) : AdCallback {

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        onShown()
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.logShowFail(code, message)
    }

    override fun onAdClicked(ad: CachedAd) {
        AdCallback.logClicked(ad)
    }

    override fun onAdClosed(ad: CachedAd) {
        onClicked()
    }
}
