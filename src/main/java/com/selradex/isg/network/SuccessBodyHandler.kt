package com.selradex.isg.network

import java.lang.reflect.Type
import retrofit2.Response
import unnamed.BodyParser
import unnamed.CloudResponse

internal class SuccessBodyHandler(
    private val handler: ((CloudResponse<Any?>) -> Unit)?,
    private val response: Response<*>,
    private val type: Type?,
    private val body: String?
) {
    /**
     * A null type throws here, but only if a handler exists; without one, parsing is skipped and
     * null returned.
     */
    fun handle(): Unit? {
        // The raw body is parsed into the requested type and passed on together with the raw text.
        return handler?.invoke(
            CloudResponse<Any?>(
                response.headers(),
                response.code(),
                BodyParser.parse(type!!, body),
                body
            )
        )
    }
}
