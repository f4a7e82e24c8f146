/*
 * Request body naming the flight to drop from a session's tracked list.
 */
package com.selradex.isg.response

class RemoveFlightRequest(val flightId: String, val sessionId: String)
