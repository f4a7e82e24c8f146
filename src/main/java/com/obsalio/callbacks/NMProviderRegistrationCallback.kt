/*
 * Tells how a provider registration ended: success, success by switch, or failure with a message
 * that may be null.
 */
package com.obsalio.callbacks

interface NMProviderRegistrationCallback {
    fun onSuccess()

    fun onSuccessBySwitch()

    fun onFailure(message: String?)
}
