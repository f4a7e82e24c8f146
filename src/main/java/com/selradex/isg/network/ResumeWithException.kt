package com.selradex.isg.network

import com.selradex.isg.response.BKMPaymentResponse
import kotlin.coroutines.Continuation
import unnamed.resumeWithError

/**
 * A function object, so it can be passed wherever a (Throwable?) -> Unit callback is expected.
 */
internal class ResumeWithException(
    private val continuation: Continuation<BKMPaymentResponse>
) : (Throwable?) -> Unit {
    // Hands the (possibly null) cause over to the waiting continuation.
    override fun invoke(cause: Throwable?) {
        resumeWithError(continuation, cause)
    }
}
