package com.obsalio

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat

/**
 * Shows a carousel, slider or product discovery push: its first item with its image, whose tap
 * opens that item.
 */
class NMCarouselManager(private val context: Context) {

    fun build(data: Bundle, builder: NotificationCompat.Builder) {
        val pushObject = PushObjectParser.parse(data) ?: return
        val item = pushObject.pushStyle.carouselObjects?.firstOrNull() ?: return
        val notificationId = NMNotificationHelper.notificationId(pushObject)
        NMSDKModule.imageFetcher.getImage(item.imagePath)?.let {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
        }
        builder.setContentIntent(
            NMSDKModule.notificationHelper.actionIntent(NMPushActionReceiver.ACTION_CAROUSEL, data, notificationId, 0)
        )
        NMSDKModule.notificationHelper.showNotification(pushObject, builder.build())
    }
}
