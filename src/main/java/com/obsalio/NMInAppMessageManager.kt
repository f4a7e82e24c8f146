/*
 * Shows an in-app message as a dialog over the current activity. OK sends a push-open event and
 * runs the message's action through ActionManager. Closing the dialog in any way clears the flag
 * and the stored message.
 */
package com.obsalio

import androidx.appcompat.app.AlertDialog
import android.content.Context

/**
 * Presents an in-app message on the app's screen: a dialog with its title "t" and text "x"; OK
 * runs the push's action.
 */
class NMInAppMessageManager(
    private val stateManager: StateManager,
    private val requestSender: ObsalioRequestSender
) {
    private var presenting = false

    fun isPresenting(): Boolean = presenting

    fun present(context: Context, inAppMessage: InAppMessage) {
        val activity = stateManager.currentActivity ?: return
        val content = inAppMessage.inAppMessageAction
        // Set before show() so that CallbacksHandler.handleResumed does not present a second
        // dialog for the same message.
        presenting = true
        AlertDialog.Builder(activity)
            .setTitle(content?.get("t")?.asString)
            .setMessage(content?.get("x")?.asString)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                requestSender.sendEvent(EventPushOpen(inAppMessage.pushId, inAppMessage.instanceId))
                inAppMessage.pushAction?.let { NMSDKModule.actionManager.performAction(activity, it) }
            }
            .setOnDismissListener {
                // The dismiss listener also runs after OK, so the message is removed whichever way
                // the dialog closes.
                presenting = false
                stateManager.removeInAppMessage()
            }
            .show()
    }
}
