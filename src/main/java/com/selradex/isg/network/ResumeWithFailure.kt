/*
 * Callback object that hands a coroutine's BKMUserCheck continuation and a possibly null throwable
 * to ContinuationResumer.resumeWithException.
 */
package com.selradex.isg.network

import com.selradex.isg.response.BKMUserCheck
import kotlin.coroutines.Continuation
import unnamed.ContinuationResumer

internal class ResumeWithFailure(
    private val continuation: Continuation<BKMUserCheck>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        ContinuationResumer.resumeWithException(continuation, e)
    }
}
