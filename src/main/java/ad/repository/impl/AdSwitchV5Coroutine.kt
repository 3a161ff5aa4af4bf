package ad.repository.impl

import ad.device.BatteryUtils
import ad.device.DeviceStateUtils
import com.google.gson.internal.BooleanUtil
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

/**
 * Same map as V4, but the oaid is passed in by the caller rather than read from local cache.
 */
internal suspend fun AdSwitchV5Coroutine(repository: AdRepositoryImpl, oaid: String): Any? {
    return buildMap {

        put("oaid", oaid)

        put("businessId", AdConfigCache.businessId)

        val cpuName = CpuDataNativeProvider.getCpuName()
        put("cpuName", cpuName)

        put("isRooted", BooleanUtil.toParam(DeviceStateUtils.isRooted()))

        // One battery reading feeds both charging fields so they cannot disagree.
        val batteryStatus = BatteryUtils.getBatteryStatus(AdCore.getContext())

        put("isCharging", BooleanUtil.toParam(batteryStatus.isCharging))

        put("chargingType", batteryStatus.chargingType.toString())

        put("adbEnabled", BooleanUtil.toParam(DeviceStateUtils.isAdbEnabled(AdCore.getContext())))

        put("hasSimCard", BooleanUtil.toParam(DeviceStateUtils.hasSimCard(AdCore.getContext())))

        put("hasVpn", BooleanUtil.toParam(DeviceStateUtils.hasVpn(AdCore.getContext())))

        put("hasProxy", BooleanUtil.toParam(DeviceStateUtils.hasProxy(AdCore.getContext())))

    }.let {
        // The built map is the whole request body for the V5 switch call.
        repository.getApiService().getAdSwitchV5(it)
    }
}
