/*
 * Wraps a Retrofit response's headers, code and error body text for an optional callback; a null
 * callback skips all of it.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ErrorResponse

internal fun ErrorBodyDelivery(
    callback: ((ErrorResponse) -> Unit)?,
    response: Response<*>
): Unit? = callback?.invoke(
    ErrorResponse(
        response.headers(),
        response.code(),
        response.errorBody()?.string(),
    ),
)
