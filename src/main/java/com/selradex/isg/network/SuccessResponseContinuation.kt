/*
 * Turns a successful Retrofit response and its raw body text into a SuccessResponse and passes it
 * to an optional callback. The body is parsed into the given type.
 */
package com.selradex.isg.network

import java.lang.reflect.Type

import retrofit2.Response

import unnamed.JwtUtils
import unnamed.SuccessResponse

private class SuccessResponseContinuation(
    private val callback: ((SuccessResponse<Any?>) -> Unit)?,
    private val response: Response<*>,
    private val type: Type?,
    private val body: String?
) {
    fun invokeSuspend(): Unit? {
        if (callback != null) {
            callback(
                SuccessResponse(
                    response.headers(),
                    response.code(),
                    JwtUtils.parseJson(type!!, body),
                    body
                )
            )
            return Unit
        }
        return null
    }
}
