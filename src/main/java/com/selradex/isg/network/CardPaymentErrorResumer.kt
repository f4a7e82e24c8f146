/*
 * Resumes a suspended card-payment coroutine by throwing the given error at its suspension point,
 * so it can serve as an error callback.
 */
package com.selradex.isg.network

import com.selradex.isg.response.CardPaymentDataResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class CardPaymentErrorResumer(
  private val continuation: Continuation<CardPaymentDataResponse>,
) : (Throwable) -> Unit {
  override operator fun invoke(error: Throwable) {
    continuation.resumeWithException(error)
  }
}
