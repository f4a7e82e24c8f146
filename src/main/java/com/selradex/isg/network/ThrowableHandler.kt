/*
 * Gives a stored throwable to an optional handler; handle returns null when there is none.
 */
package com.selradex.isg.network

internal class ThrowableHandler(
    private val handler: ((Throwable) -> Unit)?,
    private val throwable: Throwable
) {
    fun handle(): Unit? {
        return handler?.invoke(throwable)
    }
}
