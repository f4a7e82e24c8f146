/*
 * Passes the callback a SuccessBody holding the headers, the code, the body parsed by
 * JwtUtils.parseJson, and the raw text.
 */
package com.selradex.isg.network

import java.lang.reflect.Type
import retrofit2.Response
import unnamed.JwtUtils
import unnamed.SuccessBody

internal fun <T> SuccessDispatch(
    callback: ((SuccessBody<T?>) -> Unit)?,
    response: Response<*>,
    type: Type?,
    body: String?,
) {
    // A null type throws NullPointerException unless the callback is also null.
    callback?.invoke(
        SuccessBody(
            response.headers(),
            response.code(),
            JwtUtils.parseJson(type!!, body),
            body,
        )
    )
}
