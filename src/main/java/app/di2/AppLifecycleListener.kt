/*
 * Tracks foreground sessions for UseTimeTracker: onStarted stamps the session start time and
 * onStopped asks the tracker to save the elapsed use time.
 */
package app.di2

import app.dialog.AppContextHolder
import app.speedtest.UseTimeTracker
import com.jallenia.walke.config.ProcessLifecycleObserver

/**
 * 应用生命周期监听器
 * 作用：在应用进入前台时记录启动时间，退出后台时保存使用时间
 */
class AppLifecycleListener : ProcessLifecycleObserver.LifecycleCallbacks {
    // 应用进入前台时调用
    override fun onStarted() {
        // A zero start time is only replaced when the stored total_use_time value is above zero;
        // with no stored total it stays 0.
        if (UseTimeTracker.lastStartTime == 0L) {  // 如果上次启动时间为0，仅在已有累计使用时间时记录
            if(AppContextHolder.getContext().getSharedPreferences("total_use_time", android.content.Context.MODE_PRIVATE).getLong("total_use_time", 0) > 0) {
                UseTimeTracker.lastStartTime = System.currentTimeMillis()
            }
        } else {
            UseTimeTracker.lastStartTime = System.currentTimeMillis()  // 记录当前时间为最后启动时间
        }
    }


    // 应用退出后台时调用
    override fun onStopped() {
        UseTimeTracker.saveUseTime()  // 调用使用时间追踪器保存本次使用时长
    }
}
