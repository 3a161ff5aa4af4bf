/*
 * Posted rather than run at once so the container has been measured; before layout its width and
 * height are still 0.
 */
package app.ad.feed

/**
 * Posted once a feed ad is laid out: reports the shown ad with the size its container took.
 */
class InterstitialHolder(
    private val callback: ad.loader.AdCallback,
    private val ad: ad.loader.CachedAd,
    private val owner: FeedAdRenderer2
) : Runnable {
    override fun run() {
        callback.onAdShow(ad, owner.adContainer.width, owner.adContainer.height)
    }
}
