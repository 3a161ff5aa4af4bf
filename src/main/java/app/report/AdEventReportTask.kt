/*
 * Sends one ad event through the report API: its status, request id, network name, position, cpm
 * and error code. It logs the start and then either the success or the error's code and message.
 * Nothing is retried or rethrown, and results other than Success or Error are ignored.
 */
package app.report

import com.ralterix.android.ad.network.NetworkResult
import app.logging3.Logger

internal class AdEventReportTask(
    val adEventInfo: AdEvent.AdStatus,
    val requestId: String, val platform: String,
    val adPosition: AdEvent.SplashType,
    val cpm: Int, val errorCode: String,
) {
    suspend fun run() {
        Logger.info(
            "CJAdSdk.AdReport",
            "广告事件[${adEventInfo.name}]上报开始，参数：\n requestId: $requestId, platform $platform, adPosition ${adPosition.name}, cpm $cpm , errorCode $errorCode"
        )
        // The API takes cpm first and the status and position last, which is a different order
        // from this class's constructor.
        when (val result = ReportServiceLocator.api().reportAdEvent(cpm, requestId, platform, errorCode, adEventInfo, adPosition)) {
            is NetworkResult.Success -> {
                Logger.info(
                    "CJAdSdk.AdReport",
                    "广告事件[${adEventInfo.name}]上报成功！参数： \n requestId: $requestId, platform $platform, adPosition ${adPosition.name}, cpm $cpm , errorCode $errorCode"
                )
            }

            is NetworkResult.Error -> {
                Logger.error(
                    "CJAdSdk.AdReport",
                    "广告事件[${adEventInfo.name}]上报失败。 code:${result.error.code}, message ${result.error.message}"
                )
            }

            else -> { }
        }
    }
}
