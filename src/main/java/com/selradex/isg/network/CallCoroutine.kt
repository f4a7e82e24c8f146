package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ErrorResponse
import unnamed.RequestInfo
import unnamed.RetryState
import unnamed.SuccessBody
import unnamed.hl1

internal fun <T> CoroutineScope.CallCoroutine(
    retryState: RetryState,
    requestInfo: RequestInfo,
    onSuccess: (SuccessBody<T>) -> Unit,
    onError: (ErrorResponse) -> Unit
) {
    // Returns at once; onSuccess or onError run later in the launched coroutine, bound to this
    // scope's cancellation.
    launch(hl1.c()) {
        RetryCallCoroutine(
            retryState,
            requestInfo,
            onSuccess,
            onError
        )
    }
}
