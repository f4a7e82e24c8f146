/*
 * Holds an exception and passes it to an optional callback on invoke; without a callback, invoke
 * does nothing.
 */
package com.selradex.isg.network

internal class ExceptionLambda(
  private val callback: ((Exception) -> Unit)?,
  private val exception: Exception,
) {
  operator fun invoke() = callback?.invoke(exception)
}
