package com.selradex.isg.network

import okhttp3.Headers

/** A call answered with an error status: its message is the error body. */
class ErrorResponse(val headers: Headers, val code: Int, val body: String?) :
    Throwable(body ?: "HTTP $code")
