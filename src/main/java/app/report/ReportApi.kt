/*
 * Declares the calls that the report code makes to the server. Most are suspend functions, and two
 * return a Flow. The shown tasks get it from ReportServiceLocator.api() and branch on whether the
 * NetworkResult is a Success or an Error. Several calls return Any? rather than a NetworkResult.
 */
package app.report

import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import kotlinx.coroutines.flow.Flow
import com.ralterix.android.ad.network.NetworkResult
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.repository.model.VideoBean

internal interface ReportApi {
    /**
     * Callers must pass cpm first and the event and position last.
     */
    suspend fun reportAdEvent(
        cpm: Int,
        requestId: String,
        platform: String,
        errorCode: String,
        adEvent: AdEvent.AdStatus,
        adPosition: AdEvent.SplashType,
    ): NetworkResult<Any>

    suspend fun getBlackList(): NetworkResult<BlackBean>

    /**
     * Called on each launch by AppLaunchReportTask.
     */
    suspend fun reportBehavior(platform: String): NetworkResult<ReportBehaviorBean>

    /**
     * Used by AdEvent.delayActivation, which skips it once activation is reported.
     */
    suspend fun reportActivate(): NetworkResult<Any>

    /**
     * Called after the cpm has been added to the stored total.
     */
    suspend fun reportCpm(cpm: Int, platform: String, adPosition: AdEvent.SplashType): NetworkResult<Any>

    /**
     * This overload takes a request string and returns a Flow; the suspend overload below returns
     * a VideoBean result.
     */
    fun reportLaunchData(request: String): Flow<NetworkResult<*>>

    suspend fun reportInstall(): Any?

    suspend fun reportHeartbeat(): Any?

    suspend fun getAdLoopPlay(): NetworkResult<AdLoopPlayBean>

    /**
     * Sent by AdEvent.reportRetention.
     */
    suspend fun reportReActive(): NetworkResult<Any>

    suspend fun reportUserInfo(): Any?

    suspend fun reportOnlineTime(): Any?

    suspend fun reportAccessCpm(): NetworkResult<Any>

    suspend fun reportKeyBehavior(): NetworkResult<Any>

    fun reportFlow(): Flow<NetworkResult<*>>

    /** A self-served feed ad. */
    suspend fun fetchAdConfig(): NetworkResult<FeedBean>

    /** A self-served interstitial ad. */
    suspend fun reportSettings(): NetworkResult<InsertBean>

    /** A self-served reward video. */
    suspend fun reportLaunchData(): NetworkResult<VideoBean>
}
