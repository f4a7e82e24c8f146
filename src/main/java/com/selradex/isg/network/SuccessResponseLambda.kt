/*
 * On invoke, deserializes a raw success body into the given type and delivers it to an optional
 * callback as a ServiceResponse, together with headers, status code and raw text.
 */
package com.selradex.isg.network

import unnamed.JwtUtils
import retrofit2.Response
import java.lang.reflect.Type

internal class SuccessResponseLambda(
  private val callback: ((ServiceResponse<Any>) -> Unit)?,
  private val response: Response<*>,
  private val type: Type?,
  private val rawBody: String?,
) {
  operator fun invoke() {
    // Returning early here skips parsing, so a null type is tolerated only when no callback is
    // set.
    val cb = callback ?: return
    val headers = response.headers()
    val code = response.code()
    // Deserializes the raw body into the requested type
    val body = JwtUtils.parseJson<Any?>(type!!, rawBody)
    cb(
      ServiceResponse(
        headers = headers,
        code = code,
        body = body,
        rawBody = rawBody
      )
    )
  }
}
