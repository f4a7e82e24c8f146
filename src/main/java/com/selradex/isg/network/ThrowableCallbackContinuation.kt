/*
 * Delivers a held throwable to an optional callback, returning null when there is none.
 */
package com.selradex.isg.network

private class ThrowableCallbackContinuation(
    private val callback: ((Throwable) -> Unit)?,
    private val throwable: Throwable
) {
    fun invokeSuspend(): Unit? {
        return callback?.invoke(throwable)
    }
}
