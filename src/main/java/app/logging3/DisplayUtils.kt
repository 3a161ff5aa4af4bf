/*
 * Static helpers that read display metrics and platform resources, plus a helper that detaches a
 * view; several members are aliases of one another.
 */
package app.logging3

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** Screen measures and view helpers the ad views are laid out with. */
object DisplayUtils {

    /** Pixels per dp. */
    val density: Float
        /**
         * Reads the system Resources, so the value is the device-wide density, not one taken from
         * any particular context's configuration.
         */
        @JvmName("densityValue") get() = Resources.getSystem().displayMetrics.density

    fun getDensity(): Float = density

    fun getStatusBarHeight(context: Context): Int {
        // The status bar height is looked up by name among the platform's resources; when no such
        // id exists, getIdentifier gives 0 and the method returns 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Takes the view out of its parent, if it has one. */
    fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun removeFromParent(view: View) = detach(view)
}
