/*
 * Hands an optional callback a CloudCallResponse with the response headers, status code, body
 * parsed by JsonMapper, and raw body text.
 */
package com.selradex.isg.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.CloudCallResponse
import unnamed.JsonMapper

internal class SuccessCallbackCoroutine<R>(
    private val callback: ((CloudCallResponse<R>) -> Unit)?,
    private val response: Response<ResponseBody>,
    private val type: Type?,
    private val body: String?
) {

    suspend fun invoke() {
        callback?.invoke(
            CloudCallResponse(
                response.headers(),
                response.code(),
                JsonMapper.fromJson(type!!, body),
                body
            )
        )
    }
}
