/*
 * Adapts a FlightTrackResponse callback to take the CloudResponse wrapper, passing on only its
 * body and dropping the other fields.
 */
package com.selradex.isg.network

import com.selradex.isg.response.FlightTrackResponse
import unnamed.CloudResponse

class FlightTrackResponseHandler(private val onResult: (FlightTrackResponse) -> Unit): (CloudResponse<FlightTrackResponse>) -> Unit {
    override fun invoke(response: CloudResponse<FlightTrackResponse>) {
        onResult(response.body())
    }
}
