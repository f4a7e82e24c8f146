/*
 * Runs a configured request inside the caller's scope on the IO dispatcher. Failures go to the
 * optional error callback, and successes are unwrapped to InstanceResult for the success callback.
 */
package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchRequestLambda(
    private val requestConfig: RequestConfig,
    private val requestPolicy: RequestPolicy,
    private val onSuccess: (InstanceResult) -> Unit,
    private val onError: ((Throwable) -> Unit)?
) {
    fun launchIn(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            // The casts assume CallLauncher gives the success handler a SuccessResponse whose body
            // is an InstanceResult; any other shape throws ClassCastException inside the
            // coroutine.
            CallLauncher(requestConfig, requestPolicy, { onError?.invoke(it as Throwable) }, { onSuccess((it as SuccessResponse).body as InstanceResult) }).invoke(this)
        }
    }
}
