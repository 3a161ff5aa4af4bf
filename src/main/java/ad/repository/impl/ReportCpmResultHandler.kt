/*
 * Takes the response to a cpm report and only writes its code to the debug log; nothing is retried
 * or stored.
 */
package ad.repository.impl

import app.logging3.Logger
import com.ralterix.android.ad.network.ApiResponse

/** Logs the server's answer to a cpm report. */
internal class ReportCpmResultHandler : suspend (ApiResponse<Any>) -> Unit {
    override suspend fun invoke(response: ApiResponse<Any>) {
        Logger.debug("CJAdSdk.AdReport", "cpm report answered code ${response.code}")
    }
}
