/*
 * Wraps a BKM ticket continuation as an error callback: each throwable, possibly null, is passed
 * to resumeWithError on it.
 */
package com.selradex.isg.network

import com.selradex.isg.response.BKMTicketResponse
import kotlin.coroutines.Continuation
import unnamed.resumeWithError

internal class ContinuationErrorHandler(private val continuation: Continuation<BKMTicketResponse>) :
    (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        continuation.resumeWithError(e)
    }
}
