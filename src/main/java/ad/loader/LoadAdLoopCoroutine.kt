/*
 * Requests the ad loop play config and only logs the outcome, with the code and message on error.
 * The result is not stored here, and any other result type is ignored.
 */
package ad.loader

import app.report.ReportServiceLocator
import com.ralterix.android.ad.network.NetworkResult
import app.logging3.Logger

internal suspend fun loadAdLoopCoroutine() {
    Logger.log("CJAdSdk.Init", "start to loadAdLoopConfig ")
    when (val result = ReportServiceLocator.api().getAdLoopPlay()) {
        is NetworkResult.Success -> {
            Logger.log("CJAdSdk.Init", "loadAdLoopConfig success")
        }

        is NetworkResult.Error -> {
            Logger.log("CJAdSdk.Init", "loadAdLoopConfig error, code ${result.error.code}, msg ${result.error.message}")
        }

        else -> {}
    }
}
