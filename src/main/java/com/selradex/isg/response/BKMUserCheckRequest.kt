/*
 * Request body: one-time code, instance id and phone number.
 */
package com.selradex.isg.response

class BKMUserCheckRequest(val otp: String, val instanceId: String, val phone: String)
