/*
 * Wraps a FlightTrackResponse callback as a function over ApiResult, and invoke and deliver both
 * hand it the result's data.
 */
package com.selradex.isg.network

import com.selradex.isg.response.FlightTrackResponse

internal class FlightTrackCallback(
    private val callback: (FlightTrackResponse) -> Unit,
) : (ApiResult<FlightTrackResponse>) -> Unit {

    override fun invoke(result: ApiResult<FlightTrackResponse>) {
        deliver(result)
    }

    fun deliver(result: ApiResult<FlightTrackResponse>) {
        callback(result.data)
    }
}
