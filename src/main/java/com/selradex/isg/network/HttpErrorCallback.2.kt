package com.selradex.isg.network

import retrofit2.Response
import unnamed.CloudHttpException

internal class HttpErrorCallback(
    private val callback: ((Throwable) -> Unit)?,
    private val response: Response<*>
) {

    /**
     * The error body is read only when a callback is set; headers and code travel with it.
     */
    fun invoke() = callback?.invoke(
        CloudHttpException(
            response.headers(),
            response.code(),
            response.errorBody()?.string()
        )
    )
}
