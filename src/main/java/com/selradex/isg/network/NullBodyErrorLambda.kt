/*
 * Reports a missing response body to an optional callback as a NullBodyException, newly created on
 * each invoke.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyErrorLambda(
  private val callback: ((Throwable) -> Unit)?,
) {
  operator fun invoke() = callback?.invoke(NullBodyException("null body returned"))
}
