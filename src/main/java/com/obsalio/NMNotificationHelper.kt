/*
 * Builds and posts the SDK's notifications. createNotificationBuilder fills in the push's texts
 * and wires the tap, the dismissal and each button to NMPushActionReceiver through actionIntent.
 * showNotification makes sure the channel exists and posts under an id derived from the push id,
 * so the same id later cancels or replaces that notification.
 */
package com.obsalio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat

/**
 * Builds and shows the SDK's notifications on its channel. A notification's id comes from its
 * push id; its tap, buttons and dismissal go to NMPushActionReceiver with the push's data.
 */
class NMNotificationHelper(private val context: Context) {

    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createNotificationBuilder(data: Bundle, pushObject: ObsalioPushObject): NotificationCompat.Builder {
        val style = pushObject.pushStyle
        val id = notificationId(pushObject)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(style.contentTitle)
            .setContentText(style.contentText)
            .setSubText(style.subText)
            .setAutoCancel(true)
            .setContentIntent(actionIntent(NMPushActionReceiver.ACTION_OPEN, data, id, 0))
            .setDeleteIntent(actionIntent(NMPushActionReceiver.ACTION_DISMISS, data, id, 0))
        // A button's position in interactiveActions is its index, which NMPushActionReceiver uses
        // to find that button again.
        pushObject.interactiveActions?.forEachIndexed { index, button ->
            builder.addAction(0, button.actionTitle, actionIntent(NMPushActionReceiver.ACTION_BUTTON, data, id, index))
        }
        return builder
    }

    fun actionIntent(action: String, data: Bundle, notificationId: Int, index: Int): PendingIntent {
        val intent = Intent(context, NMPushActionReceiver::class.java)
            .setAction(action)
            .putExtras(data)
            .putExtra(NMPushActionReceiver.KEY_NOTIFICATION_ID, notificationId)
            .putExtra(PushManager.KEY_CLICKED_BUTTON_INDEX, index)
        // The request code mixes the notification id, the action and the index, for example (id*31
        // + action.hashCode())*31 + 2 for button 2. Different buttons and actions then get their
        // own PendingIntents, and FLAG_UPDATE_CURRENT only refreshes the extras of a matching one.
        // Int overflow simply wraps around here.
        return PendingIntent.getBroadcast(
            context, (notificationId * 31 + action.hashCode()) * 31 + index, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun showNotification(pushObject: ObsalioPushObject, notification: android.app.Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not make a second one, so calling this
            // before every post is harmless.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Obsalio", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        manager.notify(notificationId(pushObject), notification)
    }

    fun clearNotification(notificationId: Int, clearAll: Boolean) {
        if (clearAll) manager.cancelAll() else manager.cancel(notificationId)
    }

    /** A type-11 push withdraws the notification of the push with its id. */
    fun processPush(pushObject: ObsalioPushObject) {
        clearNotification(notificationId(pushObject), false)
    }

    companion object {
        const val CHANNEL_ID = "obsalio"

        /**
         * Two pushes with the same push id share one notification id, so the later post replaces
         * the earlier one.
         */
        fun notificationId(pushObject: ObsalioPushObject): Int = pushObject.pushId.hashCode()
    }
}
