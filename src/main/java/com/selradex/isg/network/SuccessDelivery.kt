/*
 * Builds a call result from a successful Retrofit response and its already-read body text, parsed
 * into the given type, for an optional callback.
 */
package com.selradex.isg.network

import java.lang.reflect.Type
import retrofit2.Response
import unnamed.CallResponse
import unnamed.JwtUtils

internal fun SuccessDelivery(
    callback: ((CallResponse<Any?>) -> Unit)?,
    response: Response<*>,
    type: Type?,
    bodyString: String
): Unit? = callback?.invoke(
    CallResponse(
        response.headers(),
        response.code(),
        JwtUtils.parseJson(type!!, bodyString),
        bodyString
    ),
)
