/*
 * Reports a failed Retrofit response to an optional callback as RioErrorResponse or
 * CloudHttpException.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.CloudHttpException

internal class HttpErrorCallback(
    private val callback: ((RioErrorResponse) -> Unit)?,
    private val response: Response<*>
) {
    fun call() {
        callback?.let {
            it.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
        }
    }

    /**
     * A null callback skips building the exception; an absent error body gives null text.
     */
    fun invoke() = callback?.invoke(
        CloudHttpException(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
