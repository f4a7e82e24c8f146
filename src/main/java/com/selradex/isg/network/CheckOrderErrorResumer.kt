/*
 * Adapts an error callback, so that a throwable, possibly null, goes with the held
 * CheckOrderResponse continuation to ContinuationHelper.resumeWithError.
 */
package com.selradex.isg.network

import com.selradex.isg.response.CheckOrderResponse
import kotlin.coroutines.Continuation
import unnamed.ContinuationHelper

internal class CheckOrderErrorResumer(
    private val continuation: Continuation<CheckOrderResponse>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = ContinuationHelper.resumeWithError(continuation, e)
}
