package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException
import retrofit2.Response
import unnamed.JwtUtils
import unnamed.SuccessResponse
import java.lang.reflect.Type

/**
 * Hands a successful answer to the caller (headers, status, body, raw text): the body is the raw
 * text when the type is String, else parsed from JSON (an empty body as an empty object); a body
 * that parses to null (`null`) goes to the error callback as NullBodyException.
 */
internal fun dispatchSuccess(onSuccess: ((Any) -> Unit)?, onError: ((Any) -> Unit)?, response: Response<*>, type: Type, body: String?) {
    val result: Any? = if (type == String::class.java) body ?: ""
    else JwtUtils.parseJson<Any>(type, if (body.isNullOrEmpty()) "{}" else body)
    if (result == null) return dispatchNullResponse(onError)
    onSuccess?.invoke(SuccessResponse(response.headers(), response.code(), result, body))
}

internal fun dispatchServerError(onError: ((Any) -> Unit)?, response: Response<*>) {
    onError?.invoke(ErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
}

internal fun dispatchNullResponse(onError: ((Any) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
