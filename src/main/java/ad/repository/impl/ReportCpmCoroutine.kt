/*
 * Builds the cpm report body and posts it through the repository's API service. It suspends until
 * the server answers and hands the raw ApiResponse back to the caller.
 */
package ad.repository.impl

import app.report.AdEvent.SplashType
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * Reports one shown ad's cpm with the network it came from and where it was shown.
 */
internal suspend fun ReportCpmCoroutine(
    repository: AdRepositoryImpl,
    cpm: Int,
    adNetworkPlatformId: String,
    adPosition: SplashType,
): ApiResponse<Any> {
    // Every value goes as a string. The oaid and the running totalCpm are read from AdLocalCache
    // at call time, not when the ad was shown.
    return repository.getApiService().reportCpm(hashMapOf(
        "oaid" to AdLocalCache.oaid,
        "cpm" to cpm.toString(),
        "adNetworkPlatformId" to adNetworkPlatformId,
        "adPosition" to adPosition.position,
        "totalCpm" to AdLocalCache.totalCpm.toString()
    ))
}
