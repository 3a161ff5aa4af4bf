/*
 * Tracks app use time toward a withdrawal threshold. lastStartTime marks the current session in
 * memory, and the summed use is stored under total_use_time in shared preferences. canWithdraw
 * counts the stored total plus the running session. AppContextHolder must hold a context before
 * any call that reads preferences.
 */
package app.speedtest

import android.content.Context
import android.util.Log
import app.dialog.AppContextHolder
import app.event.UseTimeStartEvent
import org.greenrobot.eventbus.EventBus

object UseTimeTracker {

    /**
     * 480 * 1000 ms is eight minutes of use.
     */
    var limitMillis= 480 * 1000L
    var lastStartTime = 0L

    fun initTimer(){
        // Only the first call starts the session and writes the has_start flag; the sticky event
        // is posted on every call.
        if(lastStartTime==0L){
            lastStartTime=System.currentTimeMillis()
            val editor = AppContextHolder.getContext().getSharedPreferences("has_start",Context.MODE_PRIVATE).edit()
            editor.putBoolean("has_start",true)
            editor.apply()
        }
        EventBus.getDefault().postSticky(UseTimeStartEvent())
    }

    fun startTiming(){
        if(lastStartTime != 0L) {
            lastStartTime= System.currentTimeMillis()
        } else {
            val prefs = AppContextHolder.getContext().getSharedPreferences("total_use_time",Context.MODE_PRIVATE)
            val totalTime = prefs.getLong("total_use_time", 0)
            // With no session in memory, timing resumes only if some use time is already stored.
            if(totalTime > 0) {
                lastStartTime= System.currentTimeMillis()
            }
        }
    }

    fun saveUseTime(){
        if(lastStartTime != 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            val singleUseTime = currentTimeMillis - lastStartTime

            val prefs = AppContextHolder.getContext().getSharedPreferences("total_use_time",Context.MODE_PRIVATE)
            val totalTime = prefs.getLong("total_use_time", 0) + singleUseTime

            val editor = prefs.edit()
            editor.putLong("total_use_time", totalTime)
            editor.apply()
        }
    }

    fun canWithdraw(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // A stored total of 400000 ms plus a session begun 100000 ms ago gives 500000, which is at
        // least 480000, so the result is true.
        val singleUseTime = if (lastStartTime != 0L) currentTimeMillis - lastStartTime else 0L
        val prefs = AppContextHolder.getContext().getSharedPreferences("total_use_time",Context.MODE_PRIVATE)
        val totalTime = prefs.getLong("total_use_time", 0) + singleUseTime
        Log.e("xgx", "canWithDraw() -> ${(totalTime >= limitMillis)} limit:$limitMillis")
        return totalTime >= limitMillis
    }
}
