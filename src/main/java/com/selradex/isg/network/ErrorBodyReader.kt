/*
 * Builds a CloudErrorResponse from a Retrofit response's headers, code and error body text; the
 * text is null when there is no error body.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.CloudErrorResponse

internal class ErrorBodyReader(
    private val handler: ((CloudErrorResponse) -> Unit)?,
    private val response: Response<*>
) {
    fun handle(): Unit? {
        return handler?.invoke(
            CloudErrorResponse(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
