/*
 * Request body naming the session whose tracked flights are wanted.
 */
package com.selradex.isg.response

class FlightTrackRequest(val sessionId: String)
