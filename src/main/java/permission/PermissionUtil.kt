package permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

/**
 * Runtime permissions of the tools pages, through PermissionX.
 */
object PermissionUtil {

    /** Whether permission is granted. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)

    /** PermissionX's request chain for activity: permissions(...).request { all, granted, denied -> }. */
    @JvmStatic
    fun with(activity: FragmentActivity): PermissionMediator = PermissionX.init(activity)

    /** A request for activity: permission(...).callback { all, granted, denied -> }. */
    @JvmStatic
    fun request(activity: FragmentActivity): Request = Request(activity)

    class Request(private val activity: FragmentActivity) {

        private val permissions = mutableListOf<String>()

        fun permission(vararg permission: String): Request {
            permissions.addAll(permission)
            return this
        }

        /** Asks for the permissions; callback gets whether all were granted, the granted and the denied. */
        fun callback(callback: (Boolean, List<String>, List<String>) -> Unit) {
            PermissionX.init(activity).permissions(permissions).request { allGranted, grantedList, deniedList ->
                callback(allGranted, grantedList, deniedList)
            }
        }
    }
}
