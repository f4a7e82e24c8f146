/*
 * Wraps a nullable-throwable callback as a function object that forwards each error unchanged.
 */
package com.selradex.isg.network

internal class ErrorCallbackForwarder(private val callback: (Throwable?) -> Unit) : (Throwable?) -> Unit {
  override operator fun invoke(error: Throwable?) = callback(error)
}
