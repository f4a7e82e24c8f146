package com.selradex.isg.network

import retrofit2.Response

internal class HttpErrorCallback(
    private val callback: ((RioErrorResponse) -> Unit)?,
    private val response: Response<*>
) {
    fun call() {
        callback?.let {
            // string() consumes the error body; a missing body gives null text.
            it.invoke(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
        }
    }
}
