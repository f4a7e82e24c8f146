/*
 * Binds an optional error callback to one exception so it can be fired later.
 */
package com.selradex.isg.network

internal class ExceptionCallback(
    private val callback: ((Throwable) -> Unit)?,
    private val exception: Exception
) {
    fun call() {
        callback?.invoke(exception)
    }

    fun execute() = callback?.invoke(exception)
}
