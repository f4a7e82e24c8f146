/*
 * Builds a ServiceResponse from a Retrofit response's headers and code, plus the raw body text and
 * that text parsed by fromJson into the given type, then passes it to an optional callback.
 */
package com.selradex.isg.network

import retrofit2.Response
import java.lang.reflect.Type
import unnamed.ServiceResponse
import unnamed.fromJson

class SuccessResponseCoroutine(
    private val callback: ((ServiceResponse<Any?>) -> Unit)?,
    private val response: Response<*>,
    private val type: Type?,
    private val rawBody: String?
) {

    fun run() {
        callback?.invoke(
            ServiceResponse(
                response.headers(),
                response.code(),
                fromJson<Any?>(type!!, rawBody),
                rawBody
            )
        )
    }
}
