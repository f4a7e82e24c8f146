/*
 * Reports a failed Retrofit response to an optional callback as an ErrorResponse built from its
 * headers, status code and error body text.
 */
package com.selradex.isg.network

import retrofit2.Response

import unnamed.ErrorResponse

private class HttpErrorBodyFallbackContinuation(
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
        // A null result means no callback was set.
        return null
    }
}
