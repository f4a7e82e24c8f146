package com.selradex.isg.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.JwtUtils
import unnamed.RioResponse

class RioServiceManagerSuccessHandler(
    private val onResult: ((RioResponse<Any?>) -> Unit)?,
    private val response: Response<ResponseBody>,
    private val type: Type?,
    private val body: String
) {
    /**
     * With no callback nothing is parsed; otherwise type must be non-null, or this throws before
     * the callback runs.
     */
    operator fun invoke(): Unit? {
        // The raw body is parsed into the expected type and also passed on as is
        return onResult?.invoke(
            RioResponse(
                response.headers(),
                response.code(),
                JwtUtils.parseJson(type!!, body),
                body
            )
        )
    }
}
