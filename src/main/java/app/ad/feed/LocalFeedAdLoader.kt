/*
 * Produces a feed ad from the fetchAdConfig API call instead of the ad SDK, gated by
 * AdLoopPlayCache.canLoadLocalFeed. Success wraps the returned data in LocalFeedAd; a network
 * error and a closed gate both come back as AdError2 values rather than exceptions.
 */
package app.ad.feed

import ad.loader.AdResult
import ad.loader.SplashAdLoader
import android.app.Activity
import androidx.annotation.RestrictTo
import app.logging3.Logger
import app.report.ReportServiceLocator
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.network.NetworkResult

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalFeedAdLoader : SplashAdLoader {
  override suspend fun loadSplashAd(activity: Activity): AdResult {
    if (AdLoopPlayCache.canLoadLocalFeed()) {
      Logger.debug("CJAdSdk.AdLoad.Feed", "start to local random feed.")
      // Any NetworkResult other than Success or Error throws IllegalStateException.
      return when (val randomFeedResult = ReportServiceLocator.api().fetchAdConfig()) {
        is NetworkResult.Success -> {
          Logger.debug("CJAdSdk.AdLoad.Feed", "local random feed load success.")
          AdResult.AdSuccess(LocalFeedAd(randomFeedResult.data))
        }
        is NetworkResult.Error -> {
          Logger.debug("CJAdSdk.AdLoad.Feed", "local random feed load failed, code ${randomFeedResult.error.code}, message ${randomFeedResult.error.message}")
          AdResult.AdError2(-5, randomFeedResult.error.message)
        }
        else -> throw IllegalStateException("should not reached.")
      }
    } else {
      Logger.debug("CJAdSdk.AdLoad.Feed", "local feed ad can not load this time. skip.")
      // A closed gate uses code 200, distinct from the -5 returned for a failed fetch.
      return AdResult.AdError2(200, "local feed ad can not load this time. skip.")
    }
  }
}
