package app.report

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import t4.NetworkResult
import y4.Logger

internal object AdEvent {
    /**
     * Resolves the process lifecycle scope only on first use, so report coroutines follow the
     * whole app process rather than any one screen.
     */
    private object LifecycleScopeProvider : Function0<kotlinx.coroutines.CoroutineScope> {
        override fun invoke(): kotlinx.coroutines.CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
    }

    // Process-wide scope used for the report coroutines
    val scope: kotlinx.coroutines.CoroutineScope by lazy(LifecycleScopeProvider)

    private class CpmReportTask(
        val cpm: Int, val platform: String,
        val adPosition: SplashType,
    ) {
        suspend fun run() {
            // 计算总的CPM汇报
            AdLocalCache.totalCpm = AdLocalCache.totalCpm + cpm

            Logger.info(
                "CJAdSdk.AdReport",
                "CPM 开始上报。 参数: platform $platform, adPositionName ${adPosition.name}, cpm $cpm , totalCpm ${AdLocalCache.totalCpm}"
            )
            // Reports this single cpm value, not the running total.
            when (val result = ReportServiceLocator.api().reportCpm(cpm, platform, adPosition)) {
                is NetworkResult.Success -> {
                    Logger.info(
                        "CJAdSdk.AdReport",
                        "CPM上报成功！ 参数: platform $platform, adPositionName ${adPosition.name}, cpm $cpm , totalCpm ${AdLocalCache.totalCpm}"
                    )
                    // Activation plan 2 means activation waits for the first successfully reported
                    // cpm.
                    if (ReportBehaviorCache.activatePlan == 2) {
                        Logger.info("CJAdSdk.AdReport", "延迟激活方案触发，开始延迟激活。")
                        delayActivation()
                    }
                    // A cpmComplete of 0 or less turns the threshold off; the reported flag stops
                    // a repeat once the total has crossed it.
                    if (!AdLocalCache.accessCpmReported && ReportBehaviorCache.cpmComplete > 0
                        && AdLocalCache.totalCpm >= ReportBehaviorCache.cpmComplete
                    ) {
                        // Launched separately so the threshold report does not hold up this task.
                        scope.launch { reportCpmComplete() }
                    }
                }

                is NetworkResult.Error -> {
                    Logger.error(
                        "CJAdSdk.AdReport",
                        "CPM上报失败。 code:${result.error.code}, message ${result.error.message}"
                    )
                }

                else -> { }
            }
        }
    }
}
