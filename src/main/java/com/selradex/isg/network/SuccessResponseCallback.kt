package com.selradex.isg.network

import unnamed.JwtUtils
import retrofit2.Response
import java.lang.reflect.Type

internal class SuccessResponseCallback<TResponse>(
    private val callback: ((RioResponse<TResponse>) -> Unit)?,
    private val response: Response<*>,
    private val type: Type?,
    private val raw: String?
) {
    fun call() {
        // With a callback set, a null type throws NullPointerException; without one nothing is
        // parsed.
        callback?.let {
            // The raw body is parsed into the requested type before being handed over
            it.invoke(RioResponse(response.headers(), response.code(), JwtUtils.parseJson(type!!, raw), raw))
        }
    }
}
