/*
 * Builds status-bar notifications that make no sound and no vibration, wrapping a Context to reach
 * the system NotificationManager. On Android O and later, buildNotification first registers the
 * fixed channel and builds against its ID. On older versions it uses the builder that takes no
 * channel.
 */
package com.jallenia.walke.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.day.walker.R

class NotificationUtils(base: Context) : ContextWrapper(base) {

    val notificationManager: NotificationManager =
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setSound(null, null)
        // Private visibility shows the notification on a secure lock screen but hides its content.
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(channel)
    }

    fun buildNotification(title: String, content: String, intent: PendingIntent): Notification {
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every build, and registering a channel whose ID already exists leaves
            // that channel in place.
            createNotificationChannel()
            NotificationCompat.Builder(baseContext, CHANNEL_ID)
        } else {
            NotificationCompat.Builder(baseContext)
        }
        return notificationBuilder.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(intent)
            .setSmallIcon(R.drawable.icon_app_logo)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(longArrayOf()) // 避免后台通知音/振动
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "com.csxq.walk"
        private const val CHANNEL_NAME = "计步"
    }
}
