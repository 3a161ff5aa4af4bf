/*
 * Tracks live activities through the Application's lifecycle callbacks. Each created activity is
 * appended and each destroyed one is removed, and finishAll closes them all in one call.
 */
package manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps every activity that is alive, in creation order, so that all of them can be closed at
 * once (logout, account switch). It sees the activities created after init registers it with the
 * Application.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<Activity>()

    /** Registers the stack with the application; App.onCreate calls it once. */
    @JvmStatic
    fun init(application: Application) {
        // Unregistering first keeps a repeated init from registering the callbacks twice, which
        // would add each activity to the list twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every tracked activity that is not already finishing. */
    @JvmStatic
    fun finishAll() {
        // Loops over a copy, so removals from activities during the loop cannot disturb the
        // iteration.
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        // The list is emptied at once; the later onActivityDestroyed calls then find nothing to
        // remove.
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
