package com.ralterix.android.tools.device

import android.app.ActivityManager
import android.content.Context
import com.ralterix.android.tools.common.LogUtil
import java.math.BigDecimal

/**
 * Description:获取内存信息
 */
class MemoryUtils {

    /**
     * Cached on first use and reused across calls, so the first caller's context supplies it.
     */
    var activityManager: ActivityManager? = null
    /**
     * One shared object that each call refills; if no ActivityManager was obtained, it keeps its
     * previous values.
     */
    var memoryInfo: ActivityManager.MemoryInfo

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MemoryUtils() }
    }

    init {
        memoryInfo = ActivityManager.MemoryInfo()
    }

    fun getAvailMem(context: Context): String {
        if (activityManager == null) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE)
            if (manager is ActivityManager) {
                activityManager = manager
            }
        }
        activityManager?.getMemoryInfo(memoryInfo)

        // Whole GiB are counted with integer division before scaling, so 3.8 GiB gives "3.0G" and
        // anything under 1 GiB gives "0.0G".
        val l = BigDecimal((memoryInfo.availMem / (1024 * 1024 * 1024))).setScale(1)
        return "${l}G"
    }

    fun getTotalMem(context: Context): String {
        if (activityManager == null) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE)
            if (manager is ActivityManager) {
                activityManager = manager
            }
        }
        activityManager?.getMemoryInfo(memoryInfo)

        val l = BigDecimal((memoryInfo.totalMem / (1024 * 1024 * 1024))).setScale(1)
        return "${l}G"
    }

    fun getMemoryPercentage(context: Context): String {
        if (activityManager == null) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE)
            if (manager is ActivityManager) {
                activityManager = manager
            }
        }
        activityManager?.getMemoryInfo(memoryInfo)

        LogUtil.i(">>>availMem ${memoryInfo.availMem / (1024*1024)}  totalMem ${memoryInfo.totalMem / (1024*1024)}   threshold ${memoryInfo.threshold / (1024*1024)}")
        // Share of total memory that is currently available, in percent
        val double = BigDecimal(memoryInfo.availMem / memoryInfo.totalMem.toDouble() * 100).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        )
        return double.toString()
    }
}
