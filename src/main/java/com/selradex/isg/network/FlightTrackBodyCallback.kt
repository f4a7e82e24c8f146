/*
 * Adapts a callback on a flight track response into a function over the wrapped call result,
 * passing along only its body.
 */
package com.selradex.isg.network

import com.selradex.isg.response.FlightTrackResponse
import unnamed.CallResponse

internal class FlightTrackBodyCallback(
    private val callback: (FlightTrackResponse) -> Unit,
) : (CallResponse<FlightTrackResponse>) -> Unit {

    fun deliver(it: CallResponse<FlightTrackResponse>) {
        callback.invoke(it.body())
    }

    /**
     * Callers holding this as a function type land here.
     */
    override fun invoke(response: CallResponse<FlightTrackResponse>) {
        deliver(response)
    }
}
