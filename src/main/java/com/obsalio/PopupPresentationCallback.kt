/*
 * Callback given to the state manager with a popup: on true it runs the popup's action via the
 * action manager when showing is allowed, else only logs.
 */
package com.obsalio

import android.content.Context

internal class PopupPresentationCallback(
    private val popup: Popup,
    private val context: Context?
) : (Boolean) -> Unit {
    override fun invoke(present: Boolean) {
        if (present) {
            // && binds tighter than ||, so a home-allowed popup always runs; any other needs an
            // active app that allows UI.
            if (popup.canPopupOnHome()
                || NMSDKModule.stateManager.isAppActive
                && NMSDKModule.stateManager.allowUIPresentation
            ) {
                NMSDKModule.actionManager
                    .performAction(
                        context!!,
                        popup.action
                    )
                NMSDKModule.logger.d("Present popup.")
            } else {
                NMSDKModule.logger.d("Store popup for future presentation.")
            }
        }
    }
}
