/*
 * Packs a failed Retrofit response's headers, status code and error-body text into an
 * ErrorResponse, then hands it to an optional callback.
 */
package com.selradex.isg.network

import retrofit2.Response

internal class ErrorBodyLambda(
  private val callback: ((ErrorResponse) -> Unit)?,
  private val response: Response<*>,
) {
  operator fun invoke() {
    val cb = callback ?: return
    val headers = response.headers()
    val code = response.code()
    // string() consumes the body stream, so it can be read once.
    val rawBody = response.errorBody()?.string()
    cb(ErrorResponse(headers, code, rawBody))
  }
}
