package com.selradex.isg.response

/** A new user's profile and consents, with the token of the validated phone number. */
class RegisterRequest(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val commercial: Boolean,
    val acceptTerm: Boolean,
    val signupToken: String?
)
