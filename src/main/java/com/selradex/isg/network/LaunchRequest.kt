package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.RequestConfig
import unnamed.RetryConfig
import kotlinx.coroutines.Dispatchers

/**
 * Returns without waiting; the request runs in a child coroutine of this scope, cancelled with it.
 */
internal fun CoroutineScope.LaunchRequest(
    retryConfig: RetryConfig,
    requestConfig: RequestConfig,
    onSuccess: (Any?) -> Unit,
    onFailure: (Any?) -> Unit
) {
    launch(Dispatchers.IO) {
        callWithRetry(requestConfig, retryConfig, onFailure, onSuccess)
    }
}
