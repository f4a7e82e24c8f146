/*
 * Launches a coroutine on the IO dispatcher in the receiver scope that wraps the request info,
 * retry state and both callbacks in a RetryCallCoroutine and runs execute.
 */
package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ErrorResponse
import unnamed.RequestInfo
import unnamed.RetryState
import unnamed.SuccessBody
import kotlinx.coroutines.Dispatchers

internal fun <T> CoroutineScope.CallCoroutine(
    retryState: RetryState,
    requestInfo: RequestInfo,
    onSuccess: (SuccessBody<T>) -> Unit,
    onError: (ErrorResponse) -> Unit
) {
    launch(Dispatchers.IO) {
        // The error callback is passed before the success callback.
        RetryCallCoroutine(
            requestInfo,
            retryState,
            onError as (Any?) -> Unit,
            onSuccess as (Any?) -> Unit
        ).execute()
    }
}
