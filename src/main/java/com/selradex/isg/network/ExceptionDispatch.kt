/*
 * Hands a caught exception to an optional error callback, either through a holder's run() or
 * directly.
 */
package com.selradex.isg.network

internal class ExceptionDispatch(
    private val callback: ((Any?) -> Unit)?,
    private val exception: Exception
) {
    fun run() {
        callback?.invoke(exception)
    }
}

internal fun ExceptionDispatch(callback: ((Exception) -> Unit)?, exception: Exception) =
    callback?.invoke(exception)
