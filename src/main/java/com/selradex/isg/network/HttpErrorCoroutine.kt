/*
 * Passes an optional callback an ErrorResponseException built from a failed response's headers,
 * status code and error body text.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ErrorResponseException

internal class HttpErrorCoroutine<R>(
    private val callback: ((Throwable?) -> Unit)?,
    private val response: Response<R>
) {

    suspend fun invoke() {
        callback?.invoke(ErrorResponseException(response.headers(), response.code(), response.errorBody()?.string()))
    }
}
