/*
 * Loads the local splash ad. It first checks the loop-play cache gate, then calls the report
 * service's heartbeat and, on success, wraps the returned bean in a LocalSplashAd. Failures come
 * back as error results: code 200 when the gate refuses, and -5 with the server message on a
 * network error.
 */
package app.splash

import android.app.Activity
import ad.loader.AdResult
import ad.loader.SplashAdLoader
import androidx.annotation.RestrictTo
import app.logging3.Logger
import com.ralterix.android.ad.network.NetworkResult
import app.report.ReportServiceLocator
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalSplashAdLoader : SplashAdLoader {
    override suspend fun loadSplashAd(
        activity: Activity
    ): AdResult {
        // This value is a Boolean: false means a local splash may not load now, so no request is
        // made.
        val lastShownMillis =
            AdLoopPlayCache.canLoadLocalSplash()
        if (lastShownMillis.not()) {
            Logger.log("CJAdSdk.AdLoad.Feed", "local splash ad can not load this time. skip.")
            return AdResult.AdError2(200, "local splash ad can not load this time. skip.")
        }
        Logger.log("CJAdSdk.AdLoad.Feed", "start to local random splash ad.")
        when (val result = ReportServiceLocator.api().reportHeartbeat()) {
            is NetworkResult.Success -> {
                Logger.log("CJAdSdk.AdLoad.Feed", "local random splash ad load success.")
                return AdResult.AdSuccess(
                    LocalSplashAd(result.data)
                )
            }
            is NetworkResult.Error -> {
                Logger.log("CJAdSdk.AdLoad.Feed", "local random random splash ad load failed, code ${result.error.code}, message ${result.error.message}")
                return AdResult.AdError2(-5, result.error.message)
            }
            else -> {
                // Any other NetworkResult subtype ends the coroutine with an
                // IllegalStateException.
                error("should not reached.")
            }
        }
    }
}
