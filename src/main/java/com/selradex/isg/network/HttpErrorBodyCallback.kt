/*
 * Reports a failed Retrofit response to an optional callback as headers, status code and error
 * body text.
 */
package com.selradex.isg.network

import retrofit2.Response

internal class HttpErrorBodyCallback(
    private val callback: ((RioErrorResponse) -> Unit)?,
    private val response: Response<*>
) {
    fun call() {
        callback?.let {
            it.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
        }
    }
}
