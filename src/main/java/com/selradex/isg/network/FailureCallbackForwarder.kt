/*
 * Wraps a nullable-throwable callback as a function object that forwards each failure unchanged.
 */
package com.selradex.isg.network

internal class FailureCallbackForwarder(private val callback: (Throwable?) -> Unit) : (Throwable?) -> Unit {
  override operator fun invoke(error: Throwable?) = callback(error)
}
