package com.selradex.isg.response

/** Starts a login by phone number. */
class LoginInitRequest(val msisdn: String)
