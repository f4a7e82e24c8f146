/*
 * Resumes a suspended price request by rethrowing the given error in the waiting coroutine.
 */
package com.selradex.isg.network

import com.selradex.isg.response.Price
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class PriceErrorResumer(private val continuation: Continuation<Price>) : (Throwable) -> Unit {
  override operator fun invoke(error: Throwable) = continuation.resumeWithException(error)
}
