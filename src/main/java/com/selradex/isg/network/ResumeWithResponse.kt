/*
 * Callback object that takes the BKMUserCheck body out of a CloudResponse and hands it, with the
 * waiting continuation, to ContinuationResumer.resume.
 */
package com.selradex.isg.network

import com.selradex.isg.response.BKMUserCheck
import kotlin.coroutines.Continuation
import unnamed.CloudResponse
import unnamed.ContinuationResumer

internal class ResumeWithResponse(
    private val continuation: Continuation<BKMUserCheck>
) : (CloudResponse<BKMUserCheck>) -> Unit {
    override fun invoke(response: CloudResponse<BKMUserCheck>) {
        ContinuationResumer.resume(continuation, response.body())
    }
}
