package com.selradex.isg.response

import com.google.gson.annotations.SerializedName

/** The token that a validated phone number or a registration gives, to sign in with. */
class LoginValidateResponse(@SerializedName("token") val _token: String? = null)
