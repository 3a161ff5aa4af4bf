package app.speedtest

import android.app.ActivityManager
import android.content.Context
import com.jallenia.walke.App

/**
 * Process-wide holders, built on first access from the application context, so App.appContext
 * must be set before then.
 */
object MemoryInfoHolder {
    val activityManager: ActivityManager =
        App.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val memoryInfo = ActivityManager.MemoryInfo()
}
