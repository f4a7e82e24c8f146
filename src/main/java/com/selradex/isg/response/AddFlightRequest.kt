/*
 * Request body: a flight, with a notification token and a session id.
 */
package com.selradex.isg.response

class AddFlightRequest(val flight: Flight, val notificationToken: String, val sessionId: String)
