/*
 * Loads a locally cached reward video as a splash result. It fails fast when the network is down
 * or when the loop-play cache refuses a local reward. Otherwise it calls the report API and wraps
 * the returned video in LocalRewardAd.
 */
package app.rewardad

import android.app.Activity
import app.logging3.Logger
import app.logging3.NetworkStateCallback
import app.report.ReportServiceLocator
import ad.loader.AdResult
import ad.loader.SplashAdLoader
import ad.loader.showMessageOnUiThread
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.network.NetworkResult

internal class LocalRewardAdLoader : SplashAdLoader {

    override suspend fun loadSplashAd(activity: Activity): AdResult {
        // Reads the current value of the network-state flag; when it is false, the message is
        // shown on the UI thread and the caller gets code -99.
        if (!NetworkStateCallback.networkAvailable.value) {
            activity.showMessageOnUiThread("当前网络状态不佳")
            return AdResult.AdError2(-99, "当前网络状态不佳")
        }

        // 判断是否装载本地视频广告
        val shouldLoadLocalReward = AdLoopPlayCache.canLoadLocalReward()
        if (!shouldLoadLocalReward) {
            Logger.debug("CJAdSdk.AdLoad.Feed", "local reward video can not load this time. skip.")
            return AdResult.AdError2(200, "local reward ad can not load this time. skip.")
        }

        Logger.debug("CJAdSdk.AdLoad.Feed", "start to local random reward video.")

        val apiResult = ReportServiceLocator.api().reportLaunchData()
        // A Success result wraps its data, an Error result maps to code -5 with the error's
        // message, and any other result type throws.
        return when (apiResult) {
            is NetworkResult.Success -> {
                Logger.debug("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                AdResult.AdSuccess(LocalRewardAd(apiResult.data))
            }

            is NetworkResult.Error -> {
                AdResult.AdError2(-5, apiResult.error.message)
            }

            else -> error("should not reached.")
        }
    }
}
