/*
 * Resumes a suspended coroutine with the IdentifierState body of a CloudResponse, so a
 * callback-style call can complete a suspend function; headers and code are dropped.
 */
package com.selradex.isg.network

import com.selradex.isg.response.IdentifierState
import unnamed.CloudResponse
import unnamed.ContinuationUtils
import kotlin.coroutines.Continuation

class IdentifierStateContinuation(private val continuation: Continuation<IdentifierState>): (CloudResponse<IdentifierState>) -> Unit {
    override fun invoke(response: CloudResponse<IdentifierState>) {
        ContinuationUtils.resumeValue(continuation, response.body())
    }
}
