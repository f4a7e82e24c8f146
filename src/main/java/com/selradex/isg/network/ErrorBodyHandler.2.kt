package com.selradex.isg.network

import retrofit2.Response
import unnamed.ServiceErrorResponse

internal inline fun ErrorBodyHandler(
    callback: ((ServiceErrorResponse) -> Unit)?,
    response: Response<*>
) {
    // string() consumes the error body, so it can be read only once here.
    callback?.invoke(
        ServiceErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
