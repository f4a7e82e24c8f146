package com.selradex.isg.network

import com.selradex.isg.response.BKMTicketResponse
import kotlin.coroutines.Continuation
import unnamed.ContinuationHelper

internal class ResumeWithException(
    private val continuation: Continuation<BKMTicketResponse>
) : (Throwable?) -> Unit {
    /**
     * A null throwable is passed on to the helper unchanged.
     */
    override fun invoke(exception: Throwable?) {
        ContinuationHelper.resumeWithError(continuation, exception)
    }
}
