/*
 * Request body: an instance id with a phone number.
 */
package com.selradex.isg.response

class BKMSendOtp(val instanceId: String, val phone: String)
