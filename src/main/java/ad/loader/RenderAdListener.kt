/*
 * Tracks rendered ads. A shown ad is reported with its size to onRendered and added to the
 * AdAutoRelease tracker; a closed ad runs onClicked and is removed from the tracker.
 */
package ad.loader

class RenderAdListener(
    private val onRendered: (CachedAd, Int, Int) -> Unit,
    private val tracker: AdAutoRelease,
    private val onClicked: () -> Unit
) : AdCallback {

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        onRendered(ad, width, height)
        tracker.addAd(ad)
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.logShowFail(code, message)
    }

    override fun onAdClicked(ad: CachedAd) {
        AdCallback.logClicked(ad)
    }

    override fun onAdClosed(ad: CachedAd) {
        onClicked()
        tracker.removeAd(ad)
    }
}
