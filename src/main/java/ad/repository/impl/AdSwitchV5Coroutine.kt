package ad.repository.impl

import ad.device.BatteryUtils
import ad.device.DeviceStateUtils
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import util.toFlagString
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

/**
 * Same map as V4, but the oaid is passed in by the caller rather than read from local cache.
 */
internal suspend fun AdSwitchV5Coroutine(repository: AdRepositoryImpl, oaid: String): ApiResponse<AdConfigBean> {
    return buildMap<String, String> {

        put("oaid", oaid)

        put("businessId", AdConfigCache.businessId)

        val cpuName = CpuDataNativeProvider.getCpuName()
        put("cpuName", cpuName)

        put("isRooted", toFlagString(DeviceStateUtils.isRooted()))

        // One battery reading feeds both charging fields so they cannot disagree.
        val batteryStatus = BatteryUtils.getBatteryStatus(AdCore.getContext())

        put("isCharging", toFlagString(batteryStatus.isCharging))

        put("chargingType", batteryStatus.chargingType.toString())

        put("adbEnabled", toFlagString(DeviceStateUtils.isAdbEnabled(AdCore.getContext())))

        put("hasSimCard", toFlagString(DeviceStateUtils.hasSimCard(AdCore.getContext())))

        put("hasVpn", toFlagString(DeviceStateUtils.hasVpn(AdCore.getContext())))

        put("hasProxy", toFlagString(DeviceStateUtils.hasProxy(AdCore.getContext())))

    }.let {
        // The built map is the whole request body for the V5 switch call.
        repository.getApiService().getAdSwitchV5(it)
    }
}
