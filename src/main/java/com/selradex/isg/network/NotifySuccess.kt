package com.selradex.isg.network

import java.lang.reflect.Type
import retrofit2.Response
import unnamed.SuccessResponse
import unnamed.parseJson

internal fun notifySuccess(
    callback: ((SuccessResponse<Any?>) -> Unit)?,
    response: Response<*>,
    type: Type?,
    body: String?
) {
    // With a null callback, the arguments are never evaluated, so type!! only throws
    // when a callback is set.
    callback?.invoke(
        SuccessResponse(
            response.headers(),
            response.code(),
            // The string is parsed into the requested type and also passed on as is.
            parseJson(type!!, body),
            body
        )
    )
}
