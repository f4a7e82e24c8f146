/*
 * Turns a failed call's response headers, status code and error body text into an
 * ErrorResponseException and hands it to the optional error callback.
 */
package com.selradex.isg.network

import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.ErrorResponseException

class RioServiceManagerFailedCallHandler(
    private val onResult: ((Throwable) -> Unit)?,
    private val response: Response<ResponseBody>
) {
    operator fun invoke(): Unit? {
        // The message is null when the response has no error body.
        return onResult?.invoke(
            ErrorResponseException(
                response.headers(),
                response.code(),
                response.errorBody()?.string()
            )
        )
    }
}
