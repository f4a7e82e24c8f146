/*
 * Launches a call on the RioService from getInstance on the IO dispatcher within the receiver
 * scope, passing optional success and error callbacks through.
 */
package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CallSpec
import unnamed.RequestInfo

internal suspend inline fun <T> CoroutineScope.RioCallCoroutine(
    requestInfo: RequestInfo,
    callSpec: CallSpec,
    noinline onSuccess: ((T?) -> Unit)? = null,
    noinline onError: ((Throwable?) -> Unit)? = null,
) {
    // Returns without waiting for the call to finish.
    launch(Dispatchers.IO) {
        RioService.getInstance().CallRetryCoroutine(requestInfo, callSpec, onSuccess, onError)
    }
}
