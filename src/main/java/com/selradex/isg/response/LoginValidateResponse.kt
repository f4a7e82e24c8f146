package com.selradex.isg.response

import com.google.gson.annotations.SerializedName

/**
 * The token that a validated phone number or a registration gives: to sign in with, or for a
 * number with no user yet (isNewUser), to sign up with.
 */
class LoginValidateResponse(@SerializedName("token") val _token: String? = null, val isNewUser: Boolean = false)
