/*
 * Delivers an HTTP error later: on invoke, builds an ErrorResponse from a Retrofit response's
 * headers, status code and error-body text for an optional callback.
 */
package com.selradex.isg.network

internal class HttpErrorLambda(
  private val callback: ((ErrorResponse) -> Unit)?,
  private val response: retrofit2.Response<*>,
) {
  operator fun invoke() {
    val cb = callback ?: return
    val headers = response.headers()
    val code = response.code()
    val rawBody = response.errorBody()?.string()
    cb(ErrorResponse(headers, code, rawBody))
  }
}
