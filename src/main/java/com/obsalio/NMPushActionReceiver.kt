/*
 * Receives the PendingIntents that NMNotificationHelper builds. It rebuilds the push from the
 * intent's extras and sends the tap, the button, the dismissal or the carousel item to
 * PushManager, together with the notification id and the button or item index.
 */
package com.obsalio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Where an SDK notification's tap, button, dismissal and carousel item go: hands them to
 * PushManager with the push read back from the notification's data.
 */
class NMPushActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without extras carries no push and is ignored.
        val data = intent.extras ?: return
        // The result may be null; the handlers below receive it as it is.
        val pushObject = PushObjectParser.parse(data)
        val notificationId = intent.getIntExtra(KEY_NOTIFICATION_ID, 0)
        // Shared by buttons and carousel items; 0 when the extra is missing.
        val index = intent.getIntExtra(PushManager.KEY_CLICKED_BUTTON_INDEX, 0)
        val pushManager = PushManager()
        when (intent.action) {
            ACTION_OPEN -> {
                // Kept so that CallbacksHandler.handleCreated can run this push if the SDK session
                // has not started yet.
                NMSDKModule.stateManager.waitingPushObject = pushObject
                pushManager.handlePushOpen(context, pushObject)
            }
            ACTION_BUTTON -> pushManager.handlePushButtonClicked(
                context, pushObject, pushObject?.interactiveActions?.getOrNull(index), notificationId
            )
            ACTION_DISMISS -> pushManager.handlePushDismiss(pushObject, notificationId)
            ACTION_CAROUSEL -> {
                NMSDKModule.stateManager.waitingCarouselObjectIndex = index
                pushManager.handleCarouselPushOpen(context, pushObject, notificationId, index)
            }
        }
    }

    companion object {
        const val ACTION_OPEN = "com.obsalio.push.OPEN"
        const val ACTION_BUTTON = "com.obsalio.push.BUTTON"
        const val ACTION_DISMISS = "com.obsalio.push.DISMISS"
        const val ACTION_CAROUSEL = "com.obsalio.push.CAROUSEL"
        const val KEY_NOTIFICATION_ID = "key.notification.id"
    }
}
