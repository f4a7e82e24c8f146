/*
 * Packs a failed Retrofit response's headers, status code and error body text into HttpErrorInfo
 * for an optional error callback.
 */
package com.selradex.isg.network

import retrofit2.Response

internal class HttpErrorDispatch(
    private val callback: ((Any?) -> Unit)?,
    private val response: Response<*>
) {
    fun run() {
        callback?.invoke(
            HttpErrorInfo(
                headers = response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
