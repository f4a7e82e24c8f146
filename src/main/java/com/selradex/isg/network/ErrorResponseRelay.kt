/*
 * Works the same as ErrorResponseDispatch: a non-null callback gets the headers, code and
 * error-body text, and a null callback skips everything.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ErrorResponse

internal fun ErrorResponseRelay(callback: ((ErrorResponse) -> Unit)?, response: Response<*>) =
    callback?.invoke(
        ErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
