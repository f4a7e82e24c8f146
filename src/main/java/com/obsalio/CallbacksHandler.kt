package com.obsalio

import android.app.Activity
import android.os.Bundle

/**
 * Follows the app's activities: the first one starts the SDK's session (and runs a push opened
 * while the app was not started); the app is active while one of them is started; a resumed
 * screen gets the popup or in-app message that waits for it.
 */
class CallbacksHandler {
    private var startedActivities = 0

    fun handleCreated(activity: Activity, savedInstanceState: Bundle?) {
        val stateManager = NMSDKModule.stateManager
        if (!stateManager.isSDKStarted) {
            stateManager.startSession()
            stateManager.waitingPushObject?.let {
                stateManager.waitingPushObject = null
                PushManager().handlePushObject(activity, it)
            }
        }
    }

    fun handleStarted(activity: Activity) {
        startedActivities++
        NMSDKModule.stateManager.isAppActive = true
    }

    fun handleResumed(activity: Activity) {
        val stateManager = NMSDKModule.stateManager
        stateManager.currentActivity = activity
        if (activity is ObsalioWebViewPopupActivity || !stateManager.allowUIPresentation) return
        val popup = stateManager.popup
        if (popup != null && stateManager.obsalioWebViewPopupActivity == null) {
            PopupPresentationCallback(popup, activity).invoke(true)
        }
        val inAppMessage = stateManager.inAppMessage
        if (inAppMessage != null && !NMSDKModule.inAppMessageManager.isPresenting()) {
            NMSDKModule.inAppMessageManager.present(activity, inAppMessage)
        }
    }

    fun handlePaused(activity: Activity) {
        val stateManager = NMSDKModule.stateManager
        if (stateManager.currentActivity === activity) stateManager.currentActivity = null
    }

    fun handleStopped(activity: Activity) {
        startedActivities--
        NMSDKModule.stateManager.isAppActive = startedActivities > 0
    }

    fun handleSaveInstanceState(activity: Activity, outState: Bundle) {}

    fun handleDestroyed(activity: Activity) {}
}
