/*
 * Passes the stored exception to the optional error callback, returning null when none is set.
 */
package com.selradex.isg.network

class RioServiceManagerExceptionHandler(
    private val onResult: ((Throwable) -> Unit)?,
    private val exception: Exception
) {
    operator fun invoke(): Unit? {
        return onResult?.invoke(exception)
    }
}
