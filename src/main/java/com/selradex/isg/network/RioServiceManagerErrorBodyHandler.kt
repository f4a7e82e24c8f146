/*
 * Reports a failed HTTP response by wrapping its headers, status code and error body text in an
 * ErrorResponseException for the optional error callback.
 */
package com.selradex.isg.network

import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.ErrorResponseException

class RioServiceManagerErrorBodyHandler(
    private val onResult: ((Throwable) -> Unit)?,
    private val response: Response<ResponseBody>
) {
    /**
     * With no callback set, nothing is built and null is returned.
     */
    operator fun invoke(): Unit? {
        return onResult?.invoke(
            ErrorResponseException(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
