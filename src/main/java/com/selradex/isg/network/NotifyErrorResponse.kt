/*
 * Wraps a Retrofit response's headers, status code and error body text in an ErrorResponse for an
 * optional callback; a missing error body gives null text.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ErrorResponse

internal fun notifyErrorResponse(
    callback: ((ErrorResponse) -> Unit)?,
    response: Response<*>
) {
    callback?.invoke(ErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
}
