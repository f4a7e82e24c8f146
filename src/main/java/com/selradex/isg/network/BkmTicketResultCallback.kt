/*
 * Bridges a callback-style API call to a suspended coroutine, resuming the waiting continuation
 * with the response body once the call delivers it.
 */
package com.selradex.isg.network

import com.selradex.isg.response.BKMTicketResponse
import kotlin.coroutines.Continuation
import unnamed.ApiResponse
import kotlin.coroutines.resume

internal class BkmTicketResultCallback(private val continuation: Continuation<BKMTicketResponse>) : (ApiResponse<BKMTicketResponse>) -> Unit {

    override fun invoke(response: ApiResponse<BKMTicketResponse>) {
        continuation.resume(response.body)
    }
}
