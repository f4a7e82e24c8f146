/*
 * Wraps a Retrofit response's headers, code and error body text in an ErrorResponse for an
 * optional callback; a null callback does nothing.
 */
package com.selradex.isg.network

import retrofit2.Response

import unnamed.ErrorResponse

class ErrorBodyRetryCallback(
    private val onError: ((ErrorResponse) -> Unit)?,
    private val response: Response<*>
) {

    fun execute() {
        onError ?: return
        onError.invoke(
            ErrorResponse(
                response.headers(), response.code(), response.errorBody()?.string()
            )
        )
    }
}
