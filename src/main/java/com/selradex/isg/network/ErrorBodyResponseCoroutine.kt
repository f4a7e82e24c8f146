/*
 * Packs a Retrofit response's headers, status code and error body text into a ServiceErrorResponse
 * and hands it to an optional callback.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ServiceErrorResponse

class ErrorBodyResponseCoroutine(private val callback: ((ServiceErrorResponse?) -> Unit)?, private val response: Response<*>) {

    fun run() {
        callback?.invoke(
            ServiceErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
