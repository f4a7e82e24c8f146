/*
 * Request body: channel, one-time code and phone number.
 */
package com.selradex.isg.response

class BKMTicketRequest(val channel: String, val otp: String, val phone: String)
