package ad.repository.impl

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.report.AdEvent.AdStatus
import com.ralterix.android.ad.network.ApiResponse
import app.report.AdEvent.SplashType

/**
 * Number fields are sent as strings, and customerId is always "0". requestId and errorCode may be
 * null and are put in the map as null.
 */
internal suspend fun ReportAdEventCoroutine(
    repository: AdRepositoryImpl,
    cpm: Int,
    adNetworkPlatformId: String,
    adPosition: SplashType,
    eventType: AdStatus,
    requestId: String?,
    errorCode: String?,
): ApiResponse<Any> {
    return repository.getApiService().reportAdEvent(hashMapOf(
        "oaid" to AdLocalCache.oaid,
        "customerId" to "0",
        "cpm" to cpm.toString(),
        "adNetworkPlatformId" to adNetworkPlatformId,
        "adPosition" to adPosition.position,
        "eventType" to eventType.code.toString(),
        "requestId" to requestId,
        "errorCode" to errorCode
    ))
}
