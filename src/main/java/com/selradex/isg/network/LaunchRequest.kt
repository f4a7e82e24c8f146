/*
 * Starts a request on the IO dispatcher inside the receiving scope, handing retries and both
 * outcome callbacks to callWithRetry.
 */
package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.RequestConfig
import kotlinx.coroutines.Dispatchers

internal fun CoroutineScope.LaunchRequest(
    requestPolicy: RequestPolicy,
    requestConfig: RequestConfig,
    onSuccess: (Any?) -> Unit,
    onFailure: (Any?) -> Unit
) {
    // The Job is dropped, so this request can be cancelled only through the receiving scope.
    launch(Dispatchers.IO) {
        callWithRetry(requestConfig, requestPolicy, onFailure, onSuccess)
    }
}
