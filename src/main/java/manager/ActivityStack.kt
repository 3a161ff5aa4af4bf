package manager

import android.app.ActivityManager
import android.content.Context
import app.dialog.AppContextHolder

/** The app's screens as the system keeps them: one or more tasks of activities. */
object ActivityStack {

    /**
     * Finishes every activity of the app by closing each of its tasks; a screen started afterwards
     * needs FLAG_ACTIVITY_NEW_TASK.
     */
    fun finishAll() {
        val context = AppContextHolder.getContext()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in manager.appTasks) {
            task.finishAndRemoveTask()
        }
    }
}
