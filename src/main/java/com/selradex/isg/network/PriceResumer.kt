/*
 * Resumes a suspended price request with a Price built from the result's instanceId.
 */
package com.selradex.isg.network

import com.selradex.isg.response.Price
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PriceResumer(private val continuation: Continuation<Price>) : (InstanceResult) -> Unit {
  /**
   * result.response must be non-null, or !! throws before the coroutine is resumed.
   */
  override operator fun invoke(result: InstanceResult) = with(result.response!!) {
    continuation.resume(Price(instanceId))
  }
}
