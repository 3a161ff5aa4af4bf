/*
 * Declares Retrofit suspend calls, all POST with a map body that the configured converter writes
 * as JSON. Each call returns the decoded ApiResponse or throws, as Retrofit suspend functions do
 * on transport or HTTP failure. @JvmSuppressWildcards keeps wildcards out of the map's generic
 * type in the signatures Retrofit reads, so a converter for it can be found.
 */
package api

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import com.ralterix.android.ad.repository.model.SplashBean
import com.ralterix.android.ad.repository.model.VideoBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The ad server: the ad switch and black list, launch and event reports, the rotation of
 * self-served ads and the self-served ads themselves. Every call posts its parameters as a JSON
 * object and answers with an ApiResponse.
 */
@JvmSuppressWildcards
interface AdApi {

    /**
     * Both switch versions share the body and result types; only the path differs, so the caller
     * picks the server version.
     */
    @POST("ad/getAdSwitchV4")
    suspend fun getAdSwitchV4(@Body params: Map<String, String?>): ApiResponse<AdConfigBean>

    @POST("ad/getAdSwitchV5")
    suspend fun getAdSwitchV5(@Body params: Map<String, String?>): ApiResponse<AdConfigBean>

    /**
     * Paths are relative; the base URL comes from the Retrofit instance that creates this
     * interface.
     */
    @POST("ad/updateBlackId")
    suspend fun updateBlackId(@Body params: Map<String, String?>): ApiResponse<BlackBean>

    /**
     * Map values are nullable. Whether a null value is written as null or left out depends on the
     * converter's settings.
     */
    @POST("ad/launchApp")
    suspend fun launchApp(@Body params: Map<String, String?>): ApiResponse<ReportBehaviorBean>

    /**
     * Reports whose result the callers ignore are typed ApiResponse<Any>, so any data field
     * decodes.
     */
    @POST("ad/reportSysInfo")
    suspend fun reportSysInfo(@Body params: Map<String, String?>): ApiResponse<Any>

    @POST("ad/reportEvent")
    suspend fun reportEvent(@Body params: Map<String, String?>): ApiResponse<Any>

    @POST("ad/reportAdEvent")
    suspend fun reportAdEvent(@Body params: Map<String, String?>): ApiResponse<Any>

    @POST("ad/reportCpm")
    suspend fun reportCpm(@Body params: Map<String, String?>): ApiResponse<Any>

    @POST("ad/loadAdLoopConfig")
    suspend fun loadAdLoopConfig(@Body params: Map<String, String?>): ApiResponse<AdLoopPlayBean>

    /**
     * These four calls differ only in path and in the bean type the answer decodes into.
     */
    @POST("ad/getRandomFeed")
    suspend fun getRandomFeed(@Body params: Map<String, String?>): ApiResponse<FeedBean>

    @POST("ad/getRandomInsert")
    suspend fun getRandomInsert(@Body params: Map<String, String?>): ApiResponse<InsertBean>

    @POST("ad/getRandomSplash")
    suspend fun getRandomSplash(@Body params: Map<String, String?>): ApiResponse<SplashBean>

    @POST("ad/getRandomVideo")
    suspend fun getRandomVideo(@Body params: Map<String, String?>): ApiResponse<VideoBean>
}
