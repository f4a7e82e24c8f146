/*
 * Builds an ErrorResponse from a Retrofit response's headers, status code and error body text,
 * then hands it to an optional callback.
 */
package com.selradex.isg.network

import retrofit2.Response

import unnamed.ErrorResponse

class ErrorBodyCallback(
    private val onError: ((ErrorResponse) -> Unit)?,
    private val response: Response<*>
) {
    fun execute() {
        // With no callback, this returns before the error body is read.
        onError ?: return
        onError.invoke(
            ErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
