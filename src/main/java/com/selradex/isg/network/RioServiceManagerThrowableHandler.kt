/*
 * Forwards the stored Throwable unchanged to the optional error callback, returning null when none
 * is set.
 */
package com.selradex.isg.network

class RioServiceManagerThrowableHandler(
    private val onResult: ((Throwable) -> Unit)?,
    private val throwable: Throwable
) {
    operator fun invoke(): Unit? {
        return onResult?.invoke(throwable)
    }
}
