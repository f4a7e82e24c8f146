/*
 * Adapts a coroutine continuation into a response callback, resuming the suspended caller with the
 * response body.
 */
package com.selradex.isg.network

import com.selradex.isg.response.EmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class EmptyResponseResumer(private val continuation: Continuation<EmptyResponse>) : (RioResponse<EmptyResponse>) -> Unit {
    override fun invoke(it: RioResponse<EmptyResponse>) {
        continuation.resume(it.body())
    }
}
