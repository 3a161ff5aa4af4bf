/*
 * Loads a local insert ad from the report service instead of an ad network. It first checks
 * AdLoopPlayCache, which can skip the load for now. It then maps the settings call into an
 * AdResult: success wraps the returned InsertBean in a LocalInsertAd, and a network error becomes
 * an error result.
 */
package app.interstitial

import ad.loader.AdResult
import ad.loader.SplashAdLoader
import android.app.Activity
import androidx.annotation.RestrictTo
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import app.logging3.Logger
import com.ralterix.android.ad.network.NetworkResult
import app.report.ReportServiceLocator

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalInterstitialLoader : SplashAdLoader {

    override suspend fun loadSplashAd(
        activity: Activity
    ): AdResult {
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            Logger.debug("CJAdSdk.AdLoad.Feed", "local insert ad can not load this time. skip.")
            // Code 200 marks a deliberate skip, so callers can tell it apart from the -5 failure
            // below.
            return AdResult.AdError2(200, "local insert ad can not load this time. skip.")
        }
        Logger.debug("CJAdSdk.AdLoad.Feed", "start to local random insert ad.")
        // This suspends until reportSettings completes.
        return when (val result = ReportServiceLocator.api().reportSettings()) {
            is NetworkResult.Success -> {
                Logger.debug("CJAdSdk.AdLoad.Feed", "local random insert ad load success.")
                AdResult.AdSuccess(LocalInsertAd(result.data))
            }
            is NetworkResult.Error -> {
                val errorCode = result.error.code
                val errorMsg = result.error
                Logger.debug("CJAdSdk.AdLoad.Feed", "local random random insert ad load failed, code $errorCode, message ${errorMsg.message}")
                // The error message is passed through, and the numeric code is only logged.
                AdResult.AdError2(-5, errorMsg.message)
            }
            else -> {
                // Any other NetworkResult subtype throws IllegalStateException instead of
                // returning an AdResult.
                error("should not reached.")
            }
        }
    }

}
