/*
 * Hands the callback an ErrorResponse with the response's headers, code and error-body text; a
 * null callback leaves the body unread.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ErrorResponse

internal fun ErrorResponseDispatch(callback: ((ErrorResponse) -> Unit)?, response: Response<*>) =
    callback?.invoke(
        ErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
