package com.selradex.isg.response

/** The flights tracked for the device's session. */
class FlightTrackResponse(val flights: List<Flight>? = null)
