/*
 * Builds a ServiceErrorResponse from a Retrofit response's headers, status code and error body
 * text, then passes it to an optional callback.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ServiceErrorResponse

internal fun ErrorBodyFallbackHandler(
    callback: ((ServiceErrorResponse) -> Unit)?,
    response: Response<*>
) {
    callback?.invoke(
        ServiceErrorResponse(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
