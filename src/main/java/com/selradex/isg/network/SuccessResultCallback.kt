/*
 * Builds a CloudResponse from the response headers, the status code, the body parsed into the
 * given type and the raw body text.
 */
package com.selradex.isg.network

import java.lang.reflect.Type
import retrofit2.Response
import unnamed.CloudResponse
import unnamed.ResponseParser

internal class SuccessResultCallback(
    private val callback: ((CloudResponse<*>) -> Unit)?,
    private val response: Response<*>,
    private val type: Type,
    private val body: String?
) {

    /**
     * Parsing runs only when a callback is set, because the safe call skips evaluating the
     * argument otherwise.
     */
    fun invoke() = callback?.invoke(
        CloudResponse(
            response.headers(),
            response.code(),
            ResponseParser.parse(type, body),
            body
        )
    )
}
