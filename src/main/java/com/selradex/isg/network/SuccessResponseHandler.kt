/*
 * Wraps a successful Retrofit response as a ServiceResponse of headers, status code, parsed body
 * and raw text for an optional callback.
 */
package com.selradex.isg.network

import java.lang.reflect.Type
import retrofit2.Response
import unnamed.JwtUtils
import unnamed.ServiceResponse

internal fun SuccessResponseHandler(
    callback: ((ServiceResponse<Any?>) -> Unit)?,
    response: Response<*>,
    type: Type?,
    rawBody: String
) {
    // Arguments are built only when callback is non-null, so a null type throws only then.
    callback?.invoke(
        ServiceResponse(
            response.headers(),
            response.code(),
            // Parse the raw body into the requested type
            JwtUtils.parseJson(type!!, rawBody),
            rawBody
        )
    )
}
