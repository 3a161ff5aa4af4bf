package ad.repository.impl

import ad.device.BatteryUtils
import ad.device.DeviceStateUtils
import com.google.gson.internal.BooleanUtil
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

/**
 * Sends the oaid from local cache, the business id and device state flags as one request map. Each
 * flag is converted with BooleanUtil.toParam.
 */
internal suspend fun AdSwitchV4Coroutine(repository: AdRepositoryImpl): Any? {
    return buildMap {

        put("oaid", AdLocalCache.getOaid())

        put("businessId", AdConfigCache.businessId)

        val cpuName = CpuDataNativeProvider.getCpuName()
        put("cpuName", cpuName)

        put("isRooted", BooleanUtil.toParam(DeviceStateUtils.isRooted()))

        // The battery status is read once, so isCharging and chargingType come from the same
        // reading.
        val batteryStatus = BatteryUtils.getBatteryStatus(AdCore.getContext())

        put("isCharging", BooleanUtil.toParam(batteryStatus.isCharging))

        // The charging type is sent as text through toString.
        put("chargingType", batteryStatus.chargingType.toString())

        put("adbEnabled", BooleanUtil.toParam(DeviceStateUtils.isAdbEnabled(AdCore.getContext())))

        put("hasSimCard", BooleanUtil.toParam(DeviceStateUtils.hasSimCard(AdCore.getContext())))

        put("hasVpn", BooleanUtil.toParam(DeviceStateUtils.hasVpn(AdCore.getContext())))

        put("hasProxy", BooleanUtil.toParam(DeviceStateUtils.hasProxy(AdCore.getContext())))

    }.let {
        // The built map is the whole request body for the V4 switch call.
        repository.getApiService().getAdSwitchV4(it)
    }
}
