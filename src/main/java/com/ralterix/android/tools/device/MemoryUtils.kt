/*
 * Reports device memory as display strings through one lazily created shared instance. On the
 * first call that gets a usable service, the instance caches the ActivityManager. Every method
 * then refills the same MemoryInfo object before reading it, so the values reflect the moment of
 * each call, and the state is shared by all callers of the instance.
 */
package com.ralterix.android.tools.device

import android.app.ActivityManager
import android.content.Context
import com.ralterix.android.tools.common.LogUtil
import java.math.BigDecimal

/**
 * Description:获取内存信息
 */
class MemoryUtils {

    var activityManager: ActivityManager? = null
    var memoryInfo: ActivityManager.MemoryInfo

    companion object {
        /**
         * Built once on first access, with the lock making concurrent first accesses get the same
         * object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MemoryUtils() }
    }

    init {
        memoryInfo = ActivityManager.MemoryInfo()
    }

    fun getAvailMem(context: Context): String {
        // If getSystemService does not return an ActivityManager, the field stays null and the
        // next call tries again.
        if (activityManager == null) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE)
            if (manager is ActivityManager) {
                activityManager = manager
            }
        }
        // With no manager, memoryInfo is not refilled, so it keeps its last values, or zeros
        // before any refill, which gives "0.0G".
        activityManager?.getMemoryInfo(memoryInfo)

        // Bytes are converted to GiB and rounded to one decimal place, so 3.8 GiB gives "3.8G".
        val l = BigDecimal(memoryInfo.availMem).divide(BigDecimal(1024 * 1024 * 1024), 1, BigDecimal.ROUND_HALF_UP)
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

        // The divisor 1073741824 fits in an Int. For example, 8589934592 bytes gives "8.0G".
        val l = BigDecimal(memoryInfo.totalMem).divide(BigDecimal(1024 * 1024 * 1024), 1, BigDecimal.ROUND_HALF_UP)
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

        // Values are logged in MiB, truncated by integer division.
        LogUtil.i(">>>availMem ${memoryInfo.availMem / (1024*1024)}  totalMem ${memoryInfo.totalMem / (1024*1024)}   threshold ${memoryInfo.threshold / (1024*1024)}")
        // Share of total memory that is currently available, in percent
        val double = BigDecimal(memoryInfo.availMem / memoryInfo.totalMem.toDouble() * 100).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        )
        // Scale 0 means no decimal point and no percent sign, so the result is just "25".
        return double.toString()
    }
}
