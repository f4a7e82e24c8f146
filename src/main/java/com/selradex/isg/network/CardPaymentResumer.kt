/*
 * Resumes a suspended card-payment coroutine with the body of a successful service response.
 */
package com.selradex.isg.network

import com.selradex.isg.response.CardPaymentDataResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CardPaymentResumer(
  private val continuation: Continuation<CardPaymentDataResponse>,
) : (ServiceResponse<CardPaymentDataResponse>) -> Unit {
  /**
   * A continuation can be resumed only once, so this must run at most once per request.
   */
  override operator fun invoke(response: ServiceResponse<CardPaymentDataResponse>) =
    continuation.resume(response.body)
}
