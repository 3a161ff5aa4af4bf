/*
 * Loads a reward ad and renders it. Unlike the other loaders, it has no loaded callback and sorts
 * load errors by code. The AdRenderer named onLoaded draws the LocalRewardAd and sends its events
 * to the RewardAdListener named renderer.
 */
package ad.loader

import android.app.Activity
import app.rewardad.LocalRewardAd
import app.rewardad.LocalRewardAdLoader as LocalRewardLoader

internal class LocalRewardAdCoroutine(
    private val loader: LocalRewardLoader,
    private val activity: Activity,
    private val onLoaded: AdRenderer,
    private val renderer: RewardAdListener,
    private val onRewarded: () -> Unit,
    private val onFailure: (Int) -> Unit
) {

    suspend fun loadAndRender() {
        when (val result = loader.loadSplashAd(activity)) {
            is AdResult.AdSuccess -> {
                val ad = result.ad as LocalRewardAd
                onLoaded.render(ad, renderer)
            }
            is AdResult.AdError2 -> {
                // A load error with code 200 still counts as rewarded. For example, code 200 runs
                // onRewarded, while code 3 runs onFailure(3).
                if (result.code == 200) {
                    onRewarded()
                } else {
                    onFailure(result.code)
                }
            }
        }
    }
}
