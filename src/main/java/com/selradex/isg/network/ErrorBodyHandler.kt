/*
 * Packs a Retrofit response's headers, status code and error body text into a CloudErrorResponse
 * for an optional handler.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.CloudErrorResponse

internal class ErrorBodyHandler(
    private val handler: ((CloudErrorResponse) -> Unit)?,
    private val response: Response<*>
) {
    fun handle(): Unit? {
        // Yields null when no handler is set, and then the body is never read.
        return handler?.invoke(
            CloudErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
