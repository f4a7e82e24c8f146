package com.selradex.isg.response

/** The SMS code typed by the user. */
class LoginOtpRequest(val otp: String)
