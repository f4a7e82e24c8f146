/*
 * Passes a failure, which may be null in the holder form, to an optional error callback, through a
 * holder or directly.
 */
package com.selradex.isg.network

internal class ThrowableDispatch(
    private val callback: ((Any?) -> Unit)?,
    private val throwable: Throwable?
) {
    fun run() {
        callback?.invoke(throwable)
    }
}

internal fun ThrowableDispatch(callback: ((Throwable) -> Unit)?, throwable: Throwable) =
    callback?.invoke(throwable)
