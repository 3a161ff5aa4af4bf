/*
 * Release callback for each AdAutoRelease, dropping that activity's entry from
 * AdLoaders.autoReleaseMap.
 */
package ad.loader

import android.app.Activity
import app.logging3.Logger

internal val AutoReleaseHandler: (Activity) -> Unit = { activity: Activity ->
    Logger.logw("CJAdSdk.AdAutoRelease", "${activity.javaClass.name} onRelease called, remove from autoReleaseMap")
    AdLoaders.autoReleaseMap.remove(activity)
}
