package app.report

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import com.ralterix.android.ad.network.NetworkResult
import app.logging3.Logger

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

    /** What happened to an ad; code is the eventType the ad server records. */
    enum class AdStatus(val code: Int) {
        AdLoaded(1),
        AdShowed(2),
        AdError(3)
    }

    /** Where an ad was shown; position is the adPosition the ad server records. */
    enum class SplashType(val position: String) {
        Splash("1"),
        ReSplash("2"),
        Feed("3"),
        Interstitial("4"),
        Full("5"),
        RewardVideo("6")
    }

    /** Sends one ad event in the background; a failure is only logged. */
    fun report(
        requestId: String,
        status: AdStatus,
        adNetworkName: String = "",
        type: SplashType,
        ecpm: Int = 0,
        errorCode: String = "",
    ) {
        scope.launch {
            AdEventReportTask(status, requestId, adNetworkName, type, ecpm, errorCode).run()
        }
    }

    /** Adds a shown ad's eCPM to the total and reports it in the background. */
    fun reportEcpm(platform: String, type: SplashType, ecpm: Int) {
        scope.launch { CpmReportTask(ecpm, platform, type).run() }
    }

    /** The SDK's eCPM text (fen, possibly with decimals) as whole fen; 0 when unreadable. */
    fun parseEcpm(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0

    /** Sends the activation once. */
    suspend fun delayActivation() {
        if (AdLocalCache.activeReported) {
            return
        }
        when (val result = ReportServiceLocator.api().reportActivate()) {
            is NetworkResult.Error -> Logger.error("CJAdSdk.AdReport", "激活上报失败。 code:${result.error.code}, message ${result.error.message}")
            else -> Logger.info("CJAdSdk.AdReport", "激活上报完成。")
        }
    }

    /** Sends the next-day activation (retention) report. */
    suspend fun reportRetention() {
        when (val result = ReportServiceLocator.api().reportReActive()) {
            is NetworkResult.Error -> Logger.error("CJAdSdk.AdReport", "次留上报失败。 code:${result.error.code}, message ${result.error.message}")
            else -> Logger.info("CJAdSdk.AdReport", "次留上报完成。")
        }
    }

    /** Sends the report that the cpm total has crossed the server's threshold. */
    suspend fun reportCpmComplete() {
        when (val result = ReportServiceLocator.api().reportAccessCpm()) {
            is NetworkResult.Error -> Logger.error("CJAdSdk.AdReport", "CPM达标上报失败。 code:${result.error.code}, message ${result.error.message}")
            else -> Logger.info("CJAdSdk.AdReport", "CPM达标上报完成。")
        }
    }
}
