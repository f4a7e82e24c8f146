/*
 * Wraps a Retrofit response's headers, status code and error body text in an ErrorResponse and
 * passes it to an optional callback.
 */
package com.selradex.isg.network

import retrofit2.Response

import unnamed.ErrorResponse

private class HttpErrorBodyContinuation(
    private val callback: ((ErrorResponse) -> Unit)?,
    private val response: Response<*>
) {
    fun invokeSuspend(): Unit? {
        if (callback != null) {
            callback(
                ErrorResponse(
                    response.headers(),
                    response.code(),
                    response.errorBody()?.string()
                )
            )
            return Unit
        }
        return null
    }
}
