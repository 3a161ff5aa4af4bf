package ad.repository.impl

import ad.device.BatteryUtils
import ad.device.DeviceStateUtils
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import util.toFlagString
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

/**
 * Sends the oaid from local cache, the business id and device state flags as one request map. Each
 * flag is converted with BooleanUtil.toParam.
 */
internal suspend fun AdSwitchV4Coroutine(repository: AdRepositoryImpl): ApiResponse<AdConfigBean> {
    return buildMap<String, String> {

        put("oaid", AdLocalCache.oaid)

        put("businessId", AdConfigCache.businessId)

        val cpuName = CpuDataNativeProvider.getCpuName()
        put("cpuName", cpuName)

        put("isRooted", toFlagString(DeviceStateUtils.isRooted()))

        // The battery status is read once, so isCharging and chargingType come from the same
        // reading.
        val batteryStatus = BatteryUtils.getBatteryStatus(AdCore.getContext())

        put("isCharging", toFlagString(batteryStatus.isCharging))

        // The charging type is sent as text through toString.
        put("chargingType", batteryStatus.chargingType.toString())

        put("adbEnabled", toFlagString(DeviceStateUtils.isAdbEnabled(AdCore.getContext())))

        put("hasSimCard", toFlagString(DeviceStateUtils.hasSimCard(AdCore.getContext())))

        put("hasVpn", toFlagString(DeviceStateUtils.hasVpn(AdCore.getContext())))

        put("hasProxy", toFlagString(DeviceStateUtils.hasProxy(AdCore.getContext())))

    }.let {
        // The built map is the whole request body for the V4 switch call.
        repository.getApiService().getAdSwitchV4(it)
    }
}
