package com.selradex.isg.network

import java.lang.reflect.Type

import retrofit2.Response

import unnamed.CloudResponse
import unnamed.JwtUtils

/**
 * When onSuccess is set, type must be non-null or type!! throws. With no onSuccess, nothing is
 * parsed.
 */
class SuccessCallback(
    private val onSuccess: ((CloudResponse<Any?>) -> Unit)?,
    private val response: Response<*>,
    private val type: Type?,
    private val body: String?
) {
    // The raw body is parsed into the requested type and handed over together with it.
    fun execute() =
        onSuccess?.invoke(
            CloudResponse(
                response.headers(),
                response.code(),
                JwtUtils.parseJson(type!!, body),
                body
            )
        )
}
