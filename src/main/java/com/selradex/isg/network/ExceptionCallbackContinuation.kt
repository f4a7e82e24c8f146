/*
 * Hands a stored exception to an optional callback, yielding null when there is none.
 */
package com.selradex.isg.network

private class ExceptionCallbackContinuation(
    private val callback: ((Throwable) -> Unit)?,
    private val exception: Exception
) {
    fun invokeSuspend(): Unit? {
        return callback?.invoke(exception)
    }
}
