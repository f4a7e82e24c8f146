/*
 * Hands an exception to an optional callback, through either the class's handle method or the
 * same-named function.
 */
package com.selradex.isg.network

internal class ExceptionHandler(
    private val handler: ((Throwable) -> Unit)?,
    private val exception: Exception
) {
    fun handle(): Unit? {
        return handler?.invoke(exception)
    }
}

internal fun ExceptionHandler(callback: ((Exception) -> Unit)?, e: Exception) {
    callback?.invoke(e)
}
