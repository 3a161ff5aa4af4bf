/*
 * Wraps XXPermissions behind a small builder. with or request creates a Request for an activity,
 * and permission or permissions collects the names. callback or request then sends them all in one
 * XXPermissions request, whose answers are folded into a single result callback.
 */
package permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Runtime permissions of the tools pages. A request asks for the permissions not held yet and
 * tells its callback once: whether all were granted, the granted and the denied ones.
 */
object PermissionUtil {

    /** Whether permission is granted. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = XXPermissions.isGranted(context, permission)

    /** A request from activity, written permissions(...).request { all, granted, denied -> }. */
    @JvmStatic
    fun with(activity: FragmentActivity): Request = Request(activity)

    /** A request from activity, written permission(...).callback { all, granted, denied -> }. */
    @JvmStatic
    fun request(activity: FragmentActivity): Request = Request(activity)

    class Request(private val activity: FragmentActivity) {

        // Keeps names in the order they were added; duplicates are passed on as given.
        private val permissions = mutableListOf<String>()

        fun permission(vararg permission: String): Request {
            permissions.addAll(permission)
            return this
        }

        fun permissions(vararg permission: String): Request = permission(*permission)

        fun callback(onResult: (Boolean, List<String>, List<String>) -> Unit) {
            val request = XXPermissions.with(activity)
            permissions.forEach { request.permission(it) }
            request.request(object : OnPermissionCallback {
                // Remembers the names granted in onGranted, so a later onDenied can report them
                // beside the denied ones.
                private var granted: List<String> = emptyList()

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // When only some names were granted, nothing is reported here; onDenied
                    // reports the partial result, with these names as its granted list.
                    granted = permissions
                    if (all) onResult(true, permissions, emptyList())
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    onResult(false, granted, permissions)
                }
            })
        }

        fun request(onResult: (Boolean, List<String>, List<String>) -> Unit) = callback(onResult)
    }
}
