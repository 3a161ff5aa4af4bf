/*
 * Runs the launch report. It asks the server for behaviour settings and, on success, logs the
 * ReportBehaviorCache dump. It may then send the activation and start the retention report in the
 * background. An error is only logged.
 */
package app.report

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import com.ralterix.android.ad.network.NetworkResult
import java.util.Calendar
import app.logging3.Logger

internal class AppLaunchReportTask(private val platform: String) {
    suspend fun run() {
        when (val result = ReportServiceLocator.api().reportBehavior(platform)) {
            is NetworkResult.Success -> {
                Logger.info("CJAdSdk.AdReport", "启动上报，成功获取上报参数:\n ${ReportBehaviorCache.dump()}")
                // When lowSplashCpmFilter is 0, activation is sent right away; delayActivation
                // returns early itself if activation was already reported.
                if (ReportBehaviorCache.lowSplashCpmFilter == 0) {
                    AdEvent.delayActivation()
                }
                // Retention is sent only if it has not been reported yet and the stored
                // reActiveReportTime falls on today's calendar day in the default time zone.
                if (!AdLocalCache.reActiveReported) { //没有上报过次留时
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = AdLocalCache.reActiveReportTime
                    val year1 = calendar.get(Calendar.YEAR)
                    val day1 = calendar.get(Calendar.DAY_OF_YEAR)
                    calendar.timeInMillis = System.currentTimeMillis()
                    val year2 = calendar.get(Calendar.YEAR)
                    val day2 = calendar.get(Calendar.DAY_OF_YEAR)
                    // Both year and day of year must match: for example, Dec 31 and Jan 1 of the
                    // next year have different years, so they are different days.
                    if (year1 == year2 && day1 == day2) { //同一天上报的
                        Logger.info("CJAdSdk.AdReport", "次留上报开始...")
                        // Launched on AdEvent's process-wide scope, so run returns without waiting
                        // for the retention report.
                        AdEvent.scope.launch { AdEvent.reportRetention() }
                    }
                }
            }

            is NetworkResult.Error -> {
                Logger.error(
                    "CJAdSdk.AdReport",
                    "启动上报失败。 code:${result.error.code}, message ${result.error.message}"
                )
            }

            else -> { }
        }
    }
}
