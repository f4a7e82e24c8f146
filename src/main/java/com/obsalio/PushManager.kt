/*
 * Routes push traffic for the SDK: token registration, dispatch of incoming messages by push type,
 * and the user's responses to shown notifications (open, action button, carousel item, dismiss).
 * Messages carrying the KEY_PUSH_DATA entry are parsed and deduplicated, then become a
 * notification, a popup or in-app message handed to the state manager, a config refresh, or a
 * broadcast; all others are only rebroadcast to the host app. Building a notification is an
 * asynchronous chain: thumbnail fetch, then large-icon fetch, then style selection, each step
 * resumed from the Glide listener of the step before. Shared state lives in
 * NMSDKModule.stateManager, which the open handlers read to decide whether to act now or only open
 * the app.
 */
package com.obsalio

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import androidx.core.app.NotificationCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PushManager {

    @Retention(AnnotationRetention.SOURCE)
    annotation class PushStateSource

    companion object {
        const val PUSH_STATE_SOURCE_SYSTEM = 0
        const val PUSH_STATE_SOURCE_APP = 1
        /**
         * Bundle key whose presence marks a message as one this manager parses; messages without
         * it are passed straight through as a receive broadcast.
         */
        const val KEY_PUSH_DATA = "_nm"
        /**
         * Extras keys under which handlePushToken and sendPushReceivedBroadcast put the token and
         * the sender id for receivers of their broadcasts.
         */
        const val KEY_TOKEN = "key.token"
        const val KEY_SENDER_ID = "key.sender.id"
        const val KEY_CLICKED_BUTTON_INDEX = "key.clicked.button.index"
    }

    fun registerPush(context: Context, senderId: String) {
        // The sender id is stored before the token request because the callback passes the stored
        // value, not this parameter, to handlePushToken, which compares it against the same stored
        // value.
        NMSDKModule.stateManager.setPushSenderId(senderId)

        // Without a provider component no token can be requested, but the sender id stays stored.
        val provider = Obsalio.nmProviderComponent
        if (provider == null) {
            NMSDKModule.logger.e("Obsalio Provider component not found!! -registerPush() was failed")
            return
        }

        // The result arrives asynchronously; a null or empty error string means success, and any
        // other string is sent as a log event and written to the logger.
        provider.getDeviceToken(senderId) { token, error ->
            if (error.isNullOrEmpty()) {
                handlePushToken(
                    context,
                    NMSDKModule.stateManager.pushSenderId,
                    token,
                    false
                )
            } else {
                NMSDKModule.requestSender
                    .sendEvent(ObsalioLogEvent("token", error))
                NMSDKModule.logger.e(error)
            }
        }
    }

    /**
     * Stores and uploads a token when it is new for the current sender or when forced, and for
     * every non-empty token tells the host app through a REGISTER broadcast. Example: stored
     * sender "A" and token "t1"; a call with "A" and "t2" stores and sends t2, while a repeat with
     * "t2" skips the upload but still broadcasts.
     */
    fun handlePushToken(
        context: Context,
        senderId: String?,
        token: String?,
        forceRegisterToken: Boolean
    ) {
        if (token.isNullOrEmpty()) {
            NMSDKModule.logger.e("Received empty Push Token.")
            return
        }

        // && binds tighter than ||: an unforced call needs both a matching sender and a changed
        // token, so a token from another sender is not stored, though it is still broadcast below.
        if (forceRegisterToken || senderId == NMSDKModule.stateManager.pushSenderId && token != NMSDKModule.stateManager.pushToken
        ) {
            NMSDKModule.logger.d("Registration succeeded.\nToken = $token")
            NMSDKModule.stateManager.setPushToken(token)
            NMSDKModule.requestSender.sendPushToken(token)
        }

        val data = Bundle()
        data.putString(KEY_SENDER_ID, senderId)
        data.putString(KEY_TOKEN, token)

        val broadcastIntent = Intent("com.obsalio.push.intent.REGISTER")
        broadcastIntent.putExtras(data)
        // Setting the package limits delivery of the token broadcast to receivers inside the host
        // app.
        broadcastIntent.`package` = context.packageName
        context.sendBroadcast(broadcastIntent)
    }

    fun handlePushMessage(
        context: Context,
        senderId: String,
        data: Bundle
    ) {
        // Messages without the SDK payload are not parsed; they reach the host app unchanged apart
        // from the added sender id.
        if (!data.containsKey(KEY_PUSH_DATA)) {
            sendPushReceivedBroadcast(context, senderId, data)
            return
        }

        // A null parse result drops the message without logging or broadcasting.
        val pushObject = PushObjectParser.parse(data) ?: return

        NMSDKModule.logger.json(data.getString(KEY_PUSH_DATA))

        // Only the last shown id is remembered, so pushes A, A suppress the second, but A, B, A
        // show A twice. A suppressed push also sends no delivery event, since the return comes
        // first.
        if (pushObject.isShowOnce) {
            if (NMSDKModule.stateManager.lastShownPushId == pushObject.pushId) {
                return
            }
            NMSDKModule.stateManager.setLastShownPushId(pushObject.pushId)
        }

        if (pushObject.isDeliveryRequested) {
            NMSDKModule.requestSender
                .sendEvent(EventPushReceive(pushObject.pushId))
            NMSDKModule.logger.d("Send push received event.")
        }

        // Unlisted types stop here, after the dedup and delivery steps above have already run.
        when (pushObject.pushType) {
            1, 2 -> {
                // Types 1 and 2 record the id pair as current, start the asynchronous notification
                // build and broadcast receipt to the host app.
                NMSDKModule.stateManager.updatePushIdAndPushInstanceId(
                    pushObject.pushId,
                    pushObject.pushInstanceId
                )

                createBasicNotificationAndCallApplyStyle(context, data, pushObject)
                sendPushReceivedBroadcast(context, senderId, data)
                NMSDKModule.logger.d("Show push notification.")
            }

            6 -> {
                sendPushReceivedBroadcast(context, senderId, data)
                NMSDKModule.logger.d("Silent push received.")
            }

            8 -> {
                // Config is fetched only when the push carries a newer version than the stored
                // one; an equal version does nothing.
                if (NMSDKModule.stateManager.appConfigVersion < pushObject.appConfigVersion) {
                    NMSDKModule.requestSender.fetchAppConfig()
                }
                NMSDKModule.logger.d("Config push received.")
            }

            3, 14 -> {
                // While a force popup is active, popups of types 3, 14 and 12 are dropped here,
                // not queued.
                if (NMSDKModule.stateManager.isForcePopupActive) {
                    return
                }
                // Type 14 popups may also be presented while the app is not in the foreground
                val popup = Popup(
                    pushObject.pushId,
                    pushObject.pushInstanceId,
                    pushObject.pushAction,
                    pushObject.popupExpirationTime,
                    pushObject.pushType == 14
                )
                handlePopup(context, popup)
            }

            12 -> {
                if (NMSDKModule.stateManager.isForcePopupActive) {
                    return
                }
                // Type 12 ignores the push's own action and builds a new action object holding
                // only the "at" property set to 6.
                val popupAction = JsonObject()
                popupAction.addProperty("at", 6)
                handlePopup(
                    context,
                    Popup(
                        pushObject.pushId,
                        pushObject.pushInstanceId,
                        popupAction,
                        pushObject.popupExpirationTime,
                        false
                    )
                )
            }

            13 -> {
                NMSDKModule.logger.i("Force update dialog in progress, other popup dialogs will be skipped.")
                // The push's own action object is changed in place to add dismissCancel before it
                // becomes the popup action.
                val updateButtonAction = pushObject.pushAction
                updateButtonAction.addProperty("dismissCancel", true)
                handlePopup(
                    context,
                    Popup(
                        pushObject.pushId,
                        pushObject.pushInstanceId,
                        updateButtonAction,
                        pushObject.popupExpirationTime,
                        false
                    )
                )
                // The flag is set after handlePopup and type 13 never checks it, so this popup and
                // any later type 13 push are still handled, while types 3, 12 and 14 are skipped
                // from now on; nothing in this class clears it.
                NMSDKModule.stateManager.setForcePopupActive(true)
            }

            10 -> {
                val inAppMessage = InAppMessage(
                    pushObject.inAppMessageAction,
                    pushObject.pushId,
                    pushObject.pushInstanceId,
                    pushObject.pushAction,
                    pushObject.popupExpirationTime
                )
                // The message is stored first in every case and is presented at once only when the
                // app is active, UI is allowed and no other in-app message is showing.
                NMSDKModule.stateManager.putInAppMessage(inAppMessage)
                if (NMSDKModule.stateManager.isAppActive && NMSDKModule.stateManager.allowUIPresentation && !NMSDKModule.inAppMessageManager.isPresenting()) {
                    NMSDKModule.inAppMessageManager.present(context, inAppMessage)
                    NMSDKModule.logger.d("Present in-app message.")
                } else {
                    NMSDKModule.logger.d("Store in-app message for future presentation.")
                }
            }

            11 -> {
                // Type 11 goes whole to the notification helper; no broadcast is sent for it.
                NMSDKModule.notificationHelper.processPush(pushObject)
            }
            else -> return
        }
    }

    fun handlePushButtonClicked(context: Context, pushObject: ObsalioPushObject?, button: ObsalioInteractiveAction?, notificationId: Int) {
        if (pushObject == null || button == null) {
            return
        }

        // The cast is nullable, so if the service is unavailable the cancel is skipped and
        // handling continues.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancel(notificationId)

        NMSDKModule.stateManager.updatePushIdAndPushInstanceId(
            pushObject.pushId,
            pushObject.pushInstanceId
        )

        val sessionId = NMSDKModule.stateManager.identifiers?.sessionId

        // With a live session the open event carrying the button id is sent, the action runs at
        // once, and the waiting push object is cleared after one second.
        if (NMSDKModule.stateManager.identifiers != null && !sessionId.isNullOrEmpty()) {
            NMSDKModule.requestSender
                .sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, button.id))
            NMSDKModule.actionManager.performAction(context, button.action, pushObject)
            NMSDKModule.notificationHelper.clearNotification(
                notificationId,
                false
            )
            NMSDKModule.stateManager.setWaitingPushObjectDelayed(null, 1000L)
        } else if (!NMSDKModule.stateManager.isSDKStarted) {
            if (NMSDKModule.actionManager.shouldHandleNotificationInBackground(button.action)) {
                NMSDKModule.requestSender
                    .sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, button.id))
                NMSDKModule.actionManager.performAction(context, button.action, pushObject)
                NMSDKModule.notificationHelper.clearNotification(
                    notificationId,
                    false
                )
            } else {
                NMSDKModule.actionManager.openApp(context)
            }
        }

        NMSDKModule.logger.d("Send push opened event for action button click.")
    }

    fun handlePushOpen(context: Context, pushObject: ObsalioPushObject?) {
        if (pushObject == null) {
            return
        }

        NMSDKModule.stateManager.updatePushIdAndPushInstanceId(
            pushObject.pushId,
            pushObject.pushInstanceId
        )

        // Same three-way decision as handlePushButtonClicked, but the event has no button id, push
        // images are cleared, and the notification is neither cancelled nor cleared here.
        if (NMSDKModule.stateManager.identifiers != null && !NMSDKModule.stateManager.identifiers?.sessionId
                .isNullOrEmpty()
        ) {
            NMSDKModule.requestSender
                .sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))
            NMSDKModule.actionManager.performAction(context, pushObject.pushAction, pushObject)
            NMSDKModule.imageFetcher.clearPushImages(pushObject.pushId)
            NMSDKModule.stateManager.setWaitingPushObjectDelayed(null, 1000L)
        } else if (!NMSDKModule.stateManager.isSDKStarted) {
            if (NMSDKModule.actionManager.shouldHandleNotificationInBackground(pushObject.pushAction)) {
                NMSDKModule.requestSender
                    .sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))
                NMSDKModule.actionManager.performAction(context, pushObject.pushAction, pushObject)
                NMSDKModule.imageFetcher.clearPushImages(pushObject.pushId)
            } else {
                NMSDKModule.actionManager.openApp(context)
            }
        }
    }

    fun handlePushObject(context: Context, pushObject: ObsalioPushObject) {
        when (pushObject.pushType) {
            // Type 1 runs the push action directly; types other than 1 and 2 are ignored.
            1 -> {
                NMSDKModule.actionManager.performAction(context, pushObject.pushAction, pushObject)
            }

            2 -> {
                val buttons = pushObject.interactiveActions
                // A type 2 push without buttons behaves like type 1.
                if (buttons.isNullOrEmpty()) {
                    NMSDKModule.actionManager.performAction(context, pushObject.pushAction, pushObject)
                    return
                }
                val pushStyle = pushObject.pushStyle
                // The appcompat AlertDialog needs an activity context with an AppCompat theme for
                // show() to succeed.
                val builder = AlertDialog.Builder(context)

                // A blank title is left out; the message falls back to contentText when
                // bigContentText is null or empty.
                if (!pushStyle.contentTitle.isNullOrEmpty()) {
                    builder.setTitle(pushStyle.contentTitle)
                }
                if (!pushStyle.bigContentText.isNullOrEmpty()) {
                    builder.setMessage(pushStyle.bigContentText)
                } else {
                    builder.setMessage(pushStyle.contentText)
                }

                // The first button becomes the positive button, and a negative button is added
                // only when there are exactly two, so with three or more only the first is shown.
                val positiveAction = buttons[0]
                // The open event, with that button's id, is sent only from a button click, after
                // its action runs; closing the dialog any other way sends nothing.
                builder.setPositiveButton(positiveAction.actionTitle) { _, _ ->
                    NMSDKModule.actionManager.performAction(context, positiveAction.action, pushObject)
                    NMSDKModule.requestSender
                        .sendEvent(
                            EventPushOpen(
                                pushObject.pushId,
                                pushObject.pushInstanceId,
                                positiveAction.id
                            )
                        )
                }

                if (buttons.size == 2) {
                    val negativeAction = buttons[1]
                    builder.setNegativeButton(negativeAction.actionTitle) { _, _ ->
                        NMSDKModule.actionManager
                            .performAction(context, negativeAction.action, pushObject)
                        NMSDKModule.requestSender
                            .sendEvent(
                                EventPushOpen(
                                    pushObject.pushId,
                                    pushObject.pushInstanceId,
                                    negativeAction.id
                                )
                            )
                    }
                }

                builder.show()
            }

            else -> {}
        }
    }

    fun handlePushDismiss(pushObject: ObsalioPushObject?, notificationId: Int) {
        if (pushObject == null) {
            return
        }

        // Sends the dismiss event, frees cached images for this push and clears the helper's
        // record of the notification; the stored push id pair is not updated.
        NMSDKModule.requestSender
            .sendEvent(EventPushDismiss(pushObject.pushId))
        NMSDKModule.imageFetcher.clearPushImages(pushObject.pushId)
        NMSDKModule.notificationHelper.clearNotification(
            notificationId,
            false
        )
        NMSDKModule.logger.d("Send push dismissed event.")
    }

    fun handleCarouselPushOpen(
        context: Context,
        pushObject: ObsalioPushObject?,
        notificationId: Int,
        carouselIndex: Int
    ) {
        if (pushObject == null) {
            return
        }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancel(notificationId)

        NMSDKModule.stateManager.updatePushIdAndPushInstanceId(
            pushObject.pushId,
            pushObject.pushInstanceId
        )

        // The tapped item is picked by index; when the style has no carousel list or the entry is
        // null, the method returns after the cancel and id update without sending anything.
        val carouselObject =
            pushObject.pushStyle.carouselObjects?.get(carouselIndex) ?: return

        val sessionId = NMSDKModule.stateManager.identifiers?.sessionId

        // Same session check as the other open handlers; on success both the waiting push object
        // and the waiting carousel index are cleared after one second.
        if (NMSDKModule.stateManager.identifiers != null && !sessionId.isNullOrEmpty()) {
            NMSDKModule.requestSender
                .sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id))
            NMSDKModule.actionManager.performAction(context, carouselObject.action, pushObject)
            NMSDKModule.imageFetcher.clearPushImages(pushObject.pushId)
            NMSDKModule.notificationHelper.clearNotification(
                notificationId,
                false
            )
            NMSDKModule.stateManager.setWaitingPushObjectDelayed(null, 1000L)
            NMSDKModule.stateManager.setWaitingCarouselObjectIndexDelayed(null, 1000L)
        } else if (!NMSDKModule.stateManager.isSDKStarted) {
            if (NMSDKModule.actionManager.shouldHandleNotificationInBackground(carouselObject.action)) {
                NMSDKModule.requestSender
                    .sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id))
                NMSDKModule.actionManager.performAction(context, carouselObject.action, pushObject)
                NMSDKModule.imageFetcher.clearPushImages(pushObject.pushId)
                NMSDKModule.notificationHelper.clearNotification(
                    notificationId,
                    false
                )
            } else {
                NMSDKModule.actionManager.openApp(context)
            }
        }

        NMSDKModule.logger.d("Send carousel push opened event.")
    }

    /**
     * Popups are not shown from here: they go to the state manager with a callback that later
     * decides whether to run the action. The context may be null and is passed on unchanged.
     */
    fun handlePopup(context: Context?, popup: Popup) {
        NMSDKModule.stateManager
            .putPopup(popup, PopupPresentationCallback(popup, context))
    }

    private fun createBasicNotificationAndCallApplyStyle(
        context: Context,
        data: Bundle,
        pushObject: ObsalioPushObject
    ) {
        // Pushes without a style, or without content text, produce no notification.
        val pushStyle = pushObject.pushStyle ?: return

        if (pushStyle.contentText.isNullOrEmpty()) {
            return
        }

        // One builder is created here and carried through every later step, which add to it before
        // a style method posts it.
        val builder = NMSDKModule.notificationHelper.createNotificationBuilder(data, pushObject)

        // The chain continues whether the thumbnail loads or fails; only success sets the large
        // icon. Returning false leaves Glide's normal delivery to the target in place.
        if (!pushStyle.thumbnailPath.isNullOrEmpty()) {
            NMSDKModule.imageFetcher.fetchThumbnail(pushStyle.thumbnailPath,
                object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        exception: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        checkBigPictureAndContinue(context, data, pushObject, builder)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        builder.setLargeIcon(resource)
                        checkBigPictureAndContinue(context, data, pushObject, builder)
                        return false
                    }
                })
        } else {
            checkBigPictureAndContinue(context, data, pushObject, builder)
        }
    }

    private fun checkBigPictureAndContinue(
        context: Context,
        data: Bundle,
        pushObject: ObsalioPushObject,
        builder: NotificationCompat.Builder
    ) {
        val pushStyle = pushObject.pushStyle

        // An icon loaded here replaces one set from the thumbnail, as both call setLargeIcon on
        // the same builder.
        if (!pushStyle.largeIconPath.isNullOrEmpty()) {
            NMSDKModule.imageFetcher.fetchLargeIcon(pushStyle.largeIconPath,
                object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        exception: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        applyStyleToNotificationAndNotifyManager(
                            data,
                            context,
                            pushObject,
                            builder
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        builder.setLargeIcon(resource)
                        applyStyleToNotificationAndNotifyManager(
                            data,
                            context,
                            pushObject,
                            builder
                        )
                        return false
                    }
                })
        } else {
            applyStyleToNotificationAndNotifyManager(data, context, pushObject, builder)
        }
    }

    private fun applyStyleToNotificationAndNotifyManager(
        data: Bundle,
        context: Context,
        pushObject: ObsalioPushObject,
        builder: NotificationCompat.Builder
    ) {
        val pushStyle = pushObject.pushStyle
        // 0 and unlisted values give big text, 1 big picture, 2 slider, 3 carousel, 4 product
        // discovery, 5 banner. The banner path ignores the prepared builder and works from the
        // serialized push.
        when (pushStyle.pushStyle) {
            5 -> applyStyleBanner(context, pushObject, data)

            1 -> applyStyleBigPicture(
                context,
                pushStyle,
                builder,
                pushObject
            )

            0 -> applyStyleBigText(
                context,
                pushStyle,
                builder,
                pushObject
            )

            3 -> applyStyleCarousel(data, context, pushObject, builder)

            4 -> applyStyleProductDiscovery(
                data,
                context,
                pushObject,
                builder
            )

            2 -> applyStyleSlider(data, context, pushObject, builder)
            else -> applyStyleBigText(
                context,
                pushStyle,
                builder,
                pushObject
            )
        }
    }

    private fun applyStyleBanner(context: Context, pushObject: ObsalioPushObject, data: Bundle) {
        // The push object is serialized to JSON and passed with the original bundle as the
        // worker's input.
        val workInput = GsonUtil.gson().toJson(pushObject)
        NMBannerWorker.createAndStart(context, workInput, data)
    }

    private fun applyStyleBigText(
        context: Context,
        style: ObsalioPushStyle,
        builder: NotificationCompat.Builder,
        pushObject: ObsalioPushObject
    ) {
        val bigTextStyle = NotificationCompat.BigTextStyle()

        if (!style.bigContentTitle.isNullOrEmpty()) {
            bigTextStyle.setBigContentTitle(style.bigContentTitle)
        }
        // Expanded text falls back to the collapsed content text when no big text is given.
        if (!style.bigContentText.isNullOrEmpty()) {
            bigTextStyle.bigText(style.bigContentText)
        } else {
            bigTextStyle.bigText(style.contentText)
        }

        builder.setStyle(bigTextStyle)
        notifyManager(pushObject, builder)
    }

    private fun applyStyleBigPicture(
        context: Context,
        pushStyle: ObsalioPushStyle,
        builder: NotificationCompat.Builder,
        pushObject: ObsalioPushObject
    ) {
        val bigPictureStyle = NotificationCompat.BigPictureStyle()

        if (!pushStyle.bigContentTitle.isNullOrEmpty()) {
            bigPictureStyle.setBigContentTitle(pushStyle.bigContentTitle)
        }
        // The summary is set to the content text only when subText is empty.
        if (pushStyle.subText.isNullOrEmpty()) {
            bigPictureStyle.setSummaryText(pushStyle.contentText)
        }

        // If the picture fails, the same builder is posted as a big-text notification, so a failed
        // image still yields a notification.
        NMSDKModule.imageFetcher.fetchBigPicture(pushStyle.bigPicturePath,
            object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    NMSDKModule.logger.d("Push image cannot be downloaded. Simple text push will be shown!")
                    applyStyleBigText(context, pushStyle, builder, pushObject)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    bigPictureStyle.bigPicture(resource)
                    builder.setStyle(bigPictureStyle)
                    notifyManager(pushObject, builder)
                    return false
                }
            })
    }

    private fun applyStyleCarousel(
        data: Bundle,
        context: Context,
        pushObject: ObsalioPushObject,
        builder: NotificationCompat.Builder
    ) {
        // Carousel, slider and product discovery each hand the builder to carouselManager.build
        // once their images are fetched; none of them calls notifyManager here.
        NMSDKModule.imageFetcher.fetchCarouselImages(pushObject.pushStyle.carouselObjects
        ) {
            NMSDKModule.carouselManager.build(data, builder)
        }
    }

    private fun applyStyleProductDiscovery(
        data: Bundle,
        context: Context,
        pushObject: ObsalioPushObject,
        builder: NotificationCompat.Builder
    ) {
        NMSDKModule.imageFetcher.fetchProductDiscoveryImages(
            pushObject.pushStyle.carouselObjects
        ) {
            val carouselObjects = pushObject.pushStyle.carouselObjects
            // An empty or missing item list when the fetch completes means nothing is built.
            if (carouselObjects.isNullOrEmpty()) {
                return@fetchProductDiscoveryImages
            }
            NMSDKModule.carouselManager.build(data, builder)
        }
    }

    private fun applyStyleSlider(
        data: Bundle,
        context: Context,
        pushObject: ObsalioPushObject,
        builder: NotificationCompat.Builder
    ) {
        NMSDKModule.imageFetcher.fetchSliderImages(
            pushObject.pushStyle.carouselObjects
        ) {
            NMSDKModule.carouselManager.build(data, builder)
        }
    }

    private fun notifyManager(pushObject: ObsalioPushObject, builder: NotificationCompat.Builder) {
        // Builds the final Notification from the accumulated builder and hands it with the push
        // object to the notification helper to show.
        NMSDKModule.notificationHelper.showNotification(
            pushObject,
            builder.build()
        )
    }

    private fun sendPushReceivedBroadcast(
        context: Context,
        senderId: String,
        data: Bundle
    ) {
        // Copied so that adding the sender id leaves the caller's bundle unchanged.
        val clone = Bundle(data)
        clone.putString(KEY_SENDER_ID, senderId)

        val broadcastIntent =
            Intent("com.obsalio.push.intent.RECEIVE")
        broadcastIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        broadcastIntent.putExtras(clone)
        // Delivered only to receivers in the host app's package.
        broadcastIntent.`package` = context.packageName
        context.sendBroadcast(broadcastIntent)
    }
}
