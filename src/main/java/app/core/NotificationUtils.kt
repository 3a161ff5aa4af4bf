/*
 * Wraps a context and looks up the system NotificationManager once, when the wrapper is built.
 */
package app.core

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper

class NotificationUtils(base: Context) : ContextWrapper(base) {
    val notificationManager: NotificationManager =
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
}
