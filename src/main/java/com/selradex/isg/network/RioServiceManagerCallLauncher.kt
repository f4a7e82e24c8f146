/*
 * Starts a background coroutine that builds a RioServiceManagerCallRequest from the stored client
 * info, token request and optional callbacks, then invokes it.
 */
package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClientInfo
import unnamed.RioResponse
import unnamed.UpdateTokenRequest

class RioServiceManagerCallLauncher(
    private val clientId: ClientInfo,
    private val request: UpdateTokenRequest,
    private val successCallback: ((RioResponse<Any?>) -> Unit)?,
    private val errorCallback: ((Throwable) -> Unit)?
) {
    /**
     * Returns at once without waiting; the launched job is not kept, so only cancelling the given
     * scope stops it.
     */
    operator fun invoke(scope: CoroutineScope) {
        // Runs the request in a child coroutine on the background dispatcher
        scope.launch(Dispatchers.IO) {
            RioServiceManagerCallRequest(clientId, request, successCallback, errorCallback)()
        }
    }
}
