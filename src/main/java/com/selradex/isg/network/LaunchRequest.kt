package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.RequestConfig
import unnamed.RetryConfig
import unnamed.hl1

/**
 * Returns without waiting; the request runs in a child coroutine of this scope, cancelled with it.
 */
internal fun CoroutineScope.LaunchRequest(
    retryConfig: RetryConfig,
    requestConfig: RequestConfig,
    onSuccess: (Any?) -> Unit,
    onFailure: (Any?) -> Unit
) {
    launch(hl1.c()) {
        CallRetryContinuation(retryConfig, requestConfig, onSuccess, onFailure)
    }
}
