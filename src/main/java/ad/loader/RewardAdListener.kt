/*
 * Turns reward-ad events into two outcomes. onEvent maps code 200 to onRewarded and any other code
 * to onFailure, and onDismiss also runs onRewarded. Shows, show failures and clicks are only
 * logged, and closes are ignored.
 */
package ad.loader

class RewardAdListener(
    private val onRewarded: () -> Unit,
    private val onFailure: (Int) -> Unit
) : AdEventListener {

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        AdCallback.logShow(ad, width, height)
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.logShowFail(code, message)
    }

    override fun onEvent(code: Int) {
        if (code == 200) onRewarded() else onFailure(code)
    }

    override fun onDismiss() {
        onRewarded()
    }

    override fun onAdClicked(ad: CachedAd) {
        AdCallback.logClicked(ad)
    }

    override fun onAdClosed(ad: CachedAd) {}
}
