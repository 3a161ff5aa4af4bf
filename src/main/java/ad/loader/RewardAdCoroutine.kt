package ad.loader

import android.app.Activity
import app.rewardad.TtRewardAd as RewardAd
import app.rewardad.RewardAdLoader as RewardLoader
import app.reward.LocalRewardLauncher as RewardRenderer

internal class RewardAdCoroutine(
    private val loader: RewardLoader,
    private val activity: Activity,
    private val onLoaded: RewardRenderer,
    private val renderer: AdCallback,
    private val onRewarded: () -> Unit,
    private val onFailure: (Int) -> Unit
) {

    /**
     * Mirrors the local reward flow for TtRewardAd. The loaded ad goes to the LocalRewardLauncher
     * held in onLoaded, and the AdCallback held in renderer receives its events.
     */
    suspend fun loadAndRender() {
        when (val result = loader.loadSplashAd(activity)) {
            is AdResult.AdSuccess -> {
                val ad = result.ad as RewardAd
                onLoaded.render(ad, renderer)
            }
            is AdResult.AdError2 -> {
                // Error code 200 runs onRewarded instead of onFailure. Any other code is passed to
                // onFailure unchanged.
                if (result.code == 200) {
                    onRewarded()
                } else {
                    onFailure(result.code)
                }
            }
        }
    }
}
