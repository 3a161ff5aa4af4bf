/*
 * Adapts ad events to plain callbacks and keeps the release tracker in step. Showing reports the
 * ad's size and then adds the ad to the tracker. Closing runs the close callback and then removes
 * the ad. Clicks and show failures keep AdCallback's default behaviour.
 */
package ad.loader

internal class FeedAdListener(
    private val sizeChangedCallback: (ad: CachedAd, w: Int, h: Int) -> Unit,
    private val tracker: AdAutoRelease,
    private val closeCallback: () -> Unit
) : AdCallback {
    override fun onAdClosed(ad: CachedAd) {
        closeCallback.invoke()
        tracker.removeAd(ad)
    }

    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
    }

    override fun onAdShow(ad: CachedAd, w: Int, h: Int) {
        sizeChangedCallback.invoke(ad, w, h)
        tracker.addAd(ad)
    }

    override fun onAdClicked(ad: CachedAd) {
        super.onAdClicked(ad)
    }
}
