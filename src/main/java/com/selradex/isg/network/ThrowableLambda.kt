/*
 * Holds a throwable and passes it to an optional callback on invoke; without a callback, invoke
 * does nothing.
 */
package com.selradex.isg.network

internal class ThrowableLambda(
  private val callback: ((Throwable) -> Unit)?,
  private val throwable: Throwable,
) {
  operator fun invoke() = callback?.invoke(throwable)
}
