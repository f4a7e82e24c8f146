package com.selradex.isg.network

import com.selradex.isg.response.BKMPaymentResponse
import kotlin.coroutines.Continuation
import unnamed.resumeWithError

/**
 * For any awaited answer (a payment, a ticket). A null throwable is passed on to the helper
 * unchanged. A function object, so it can be passed wherever a (Throwable?) -> Unit callback is expected.
 */
internal class ResumeWithException<T>(
    private val continuation: Continuation<T>
) : (Throwable?) -> Unit {
    // Hands the (possibly null) cause over to the waiting continuation.
    override fun invoke(cause: Throwable?) {
        resumeWithError(continuation, cause)
    }
}
