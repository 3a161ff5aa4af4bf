/*
 * Builds the network calls behind the ReportApi interface and keeps local caches in step with what
 * the server returns. A lazily built Retrofit service is shared by every request. Each method
 * hands NetworkRequestHelper a block that assembles parameters, mostly from AdLocalCache and
 * AdConfigCache, and calls the service. Many methods also pass a second block that writes a flag
 * or saved bean back into those caches. The eventType reports share one endpoint and differ only
 * in the code they send and the flag they set.
 */
package ad.repository.impl

import android.util.Log
import androidx.annotation.RestrictTo
import api.AdApi
import com.google.gson.internal.DebugUtil
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import converter.ApiConverterFactory
import java.util.Calendar
import java.util.concurrent.TimeUnit
import network.AppInterceptor
import network.NetworkInterceptor
import network.NetworkRequestHelper
import com.ralterix.android.ad.network.NetworkResult
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.report.AdEvent
import app.report.ReportApi
import app.dialog.AppConfig2
import retrofit2.Retrofit
import ad.device.BatteryUtils
import ad.device.DeviceStateUtils
import util.toFlagString

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AdRepositoryImpl : ReportApi {

    /**
     * Built on first access, so AppConfig2.host and the debug check are read once; a later change
     * to the host does not reach this instance. AppInterceptor is added before the logging
     * interceptor, so logged requests include its changes but not those of NetworkInterceptor,
     * which runs at network level.
     */
    private val apiService by lazy {
        val retrofitBuilder = Retrofit.Builder().apply {
            // OkHttpClient 配置
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
                .addInterceptor(AppInterceptor())
                .addNetworkInterceptor(NetworkInterceptor())
                .addInterceptor(HttpLoggingInterceptor { message ->
                    Log.d("AdRepository", message)
                }.apply {
                    // In debuggable builds, BODY level logs full request and response bodies,
                    // including the oaid and device fields, through Log.d; other builds log nothing.
                    level = if (DebugUtil.isDebug(AdCore.context)) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                })
                .build()
            client(client)
            // Retrofit requires a base URL ending in "/", so trailing slashes are collapsed to
            // exactly one: a host ending in "//" keeps one slash, and a host with none gains one.
            baseUrl(AppConfig2.host.trimEnd('/') + "/")
            addConverterFactory(ApiConverterFactory())
        }
        retrofitBuilder.build().create(AdApi::class.java)
    }

    /**
     * Returns the same lazily built service, so the first call here triggers the client
     * construction above.
     */
    internal fun getApiService(): AdApi = apiService

    override suspend fun reportAdEvent(
        cpm: Int,
        oaid: String,
        adPosition: String,
        errorCode: String,
        eventType: AdEvent.AdStatus,
        splashType: AdEvent.SplashType
    ) = NetworkRequestHelper.request({
        // Arguments are passed in a different order than this method's parameters (oaid and
        // errorCode come last), so any change to either signature must keep the positions aligned.
        ReportAdEventCoroutine(
            this,
            cpm,
            adPosition,
            splashType,
            eventType,
            oaid,
            errorCode
        )
    })

    /**
     * 获取黑名单接口
     */
    override suspend fun getBlackList(): NetworkResult<BlackBean> {
        return NetworkRequestHelper.request({
            // isBlack echoes the currently cached state as "1" or "0".
            val params =
                hashMapOf(
                    "oaid" to AdLocalCache.oaid,
                    "businessId" to AdConfigCache.businessId,
                    "blackType" to AdConfigCache.blackType,
                    "isBlack" to if (AdConfigCache.isBlack) "1" else "0"
                )
            apiService.updateBlackId(params)
        }, {
            // Only the exact string "1" sets the cached flag to true; "0" or any other value
            // clears it.
            AdConfigCache.isBlack = it.data.isBlack == "1"
        })
    }

    /**
     * 启动接口
     */
    override suspend fun reportBehavior(oaid: String): NetworkResult<ReportBehaviorBean> {
        return NetworkRequestHelper.request({
            val params =
                hashMapOf("oaid" to oaid, "totalCpm" to AdLocalCache.totalCpm.toString())
            apiService.launchApp(params)
        }, {
            it.data.save()
        })
    }

    /**
     * 上报系统信息接口
     */
    override suspend fun reportUserInfo(): NetworkResult<Any> {
        return NetworkRequestHelper.request({
            // oaid and businessId are always sent. The device fields are added only while
            // sysInfoReported is false, and the second block sets it to true, so later calls send
            // just those two keys.
            val params = buildMap<String, String> {
                put("oaid", AdLocalCache.oaid)
                put("businessId", AdConfigCache.businessId)
                //系统信息只需要上报一次
                if (!AdLocalCache.sysInfoReported) {
                    put("cpuName", CpuDataNativeProvider.getCpuName())
                    put("isRooted", toFlagString(DeviceStateUtils.isRooted()))
                    val batteryState = BatteryUtils.getBatteryStatus(AdCore.context)
                    put("isCharging", toFlagString(batteryState.isCharging))
                    put(
                        "chargingType",
                        batteryState.chargingType.toString()
                    )
                    put("adbEnabled", toFlagString(DeviceStateUtils.isAdbEnabled(AdCore.context)))
                    put("hasSimCard", toFlagString(DeviceStateUtils.hasSimCard(AdCore.context)))
                    put("hasVpn", toFlagString(DeviceStateUtils.hasVpn(AdCore.context)))
                    put("hasProxy", toFlagString(DeviceStateUtils.hasProxy(AdCore.context)))
                }
            }
            apiService.reportSysInfo(params)
        }, {
            AdLocalCache.sysInfoReported = true
        })
    }

    /**
     * 上报cpm接口
     */
    override suspend fun reportCpm(cpm: Int, adPosition: String, splashType: AdEvent.SplashType) =
        NetworkRequestHelper.request({
            // Passes a ReportCpmResultHandler instance where other methods pass a lambda.
            ReportCpmCoroutine(
                this,
                cpm,
                adPosition,
                splashType
            ) }, ReportCpmResultHandler()
        )

    /**
     * Returns a flow rather than suspending. A constructor reference to SaveAdConfigV5Coroutine is
     * the second argument, mirroring the V4 path in reportFlow. This overload takes an oaid; the
     * no-argument overload below follows a separate path.
     */
    override fun reportLaunchData(oaid: String) = NetworkRequestHelper.requestFlow(
        { AdSwitchV5Coroutine(this, oaid) }, ::SaveAdConfigV5Coroutine
    )

    override suspend fun fetchAdConfig() =
        NetworkRequestHelper.request({ RandomFeedCoroutine(this) })

    /**
     * Same name as the flow-returning overload above, but it suspends and builds a
     * RandomVideoCoroutine instead.
     */
    override suspend fun reportLaunchData() =
        NetworkRequestHelper.request({ RandomVideoCoroutine(this) })

    /**
     * 轮播获取配置
     */
    override suspend fun getAdLoopPlay(): NetworkResult<AdLoopPlayBean> {
        return NetworkRequestHelper.request({
            val params =
                hashMapOf<String, String>()
            // Sends an empty parameter map.
            apiService.loadAdLoopConfig(params)
        }, {
            it.data.save()
        })
    }

    override suspend fun reportAccessCpm(): NetworkResult<Any> {
        return NetworkRequestHelper.request({
            val oaid = AdLocalCache.oaid
            // eventType "4" on the shared reportEvent endpoint. The map matches reportEventType,
            // but this path also sets accessCpmReported in its second block.
            val params = hashMapOf(
                "oaid" to oaid,
                "eventType" to "4",
                "totalCpm" to AdLocalCache.totalCpm.toString()
            )
            apiService.reportEvent(params)
        }, {
            AdLocalCache.accessCpmReported = true
        })
    }

    override suspend fun reportSettings() =
        NetworkRequestHelper.request({ RandomInsertCoroutine(this) })

    override suspend fun reportHeartbeat() =
        NetworkRequestHelper.request({ RandomSplashCoroutine(this) })

    /**
     * 激活接口
     */
    override suspend fun reportActivate(): NetworkResult<Any> {
        return NetworkRequestHelper.request({
            val params = hashMapOf(
                "oaid" to AdLocalCache.oaid,
                "eventType" to "2",
                "totalCpm" to AdLocalCache.totalCpm.toString()
            )
            apiService.reportEvent(params)
        }, {
            // Marks activation as reported and schedules the re-activation time one calendar day
            // ahead.
            AdLocalCache.activeReported = true
            AdLocalCache.reActiveReportTime =
                Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    // Adding to DAY_OF_MONTH rolls into the next month: an activation at 23:00 on
                    // the 31st gives 23:00 on the 1st. The result follows the local time zone, so
                    // across a daylight-saving change the gap can be 23 or 25 hours.
                    add(Calendar.DAY_OF_MONTH, 1)
                }.timeInMillis
        })
    }

    /**
     * 激活重新上报接口
     */
    override suspend fun reportReActive(): NetworkResult<Any> {
        return NetworkRequestHelper.request({
            // eventType "3". Its second block sets reActiveReported; the scheduled time above is
            // left unchanged.
            val params = hashMapOf(
                "oaid" to AdLocalCache.oaid,
                "eventType" to "3",
                "totalCpm" to AdLocalCache.totalCpm.toString()
            )
            apiService.reportEvent(params)
        }, {
            AdLocalCache.reActiveReported = true
        })
    }

    /**
     * Requests the V4 configuration as a flow and saves it through SaveAdConfigCoroutine,
     * alongside the V5 path in reportLaunchData(oaid).
     */
    override fun reportFlow() = NetworkRequestHelper.requestFlow(
        { AdSwitchV4Coroutine(this) }, ::SaveAdConfigCoroutine
    )

    /**
     * The install report: eventType "1" on the shared reportEvent endpoint.
     */
    override suspend fun reportInstall(): NetworkResult<Any> = reportEventType("1")

    /**
     * The key-behaviour report: eventType "5".
     */
    override suspend fun reportKeyBehavior(): NetworkResult<Any> = reportEventType("5")

    /**
     * The online-time report: eventType "6".
     */
    override suspend fun reportOnlineTime(): NetworkResult<Any> = reportEventType("6")

    /**
     * Shared builder for eventTypes "1", "5" and "6". It passes no second block, so no cache flag
     * is written for these reports, unlike the activation and access-cpm reports.
     */
    private suspend fun reportEventType(eventType: String): NetworkResult<Any> {
        return NetworkRequestHelper.request({
            val params = hashMapOf(
                "oaid" to AdLocalCache.oaid,
                "eventType" to eventType,
                "totalCpm" to AdLocalCache.totalCpm.toString()
            )
            apiService.reportEvent(params)
        })
    }
}
