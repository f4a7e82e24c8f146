package com.selradex.isg.network

internal class ExceptionHandler(
    private val handler: ((Throwable) -> Unit)?,
    private val exception: Exception
) {
    /**
     * Passes the stored exception on; returns null when no handler exists.
     */
    fun handle(): Unit? {
        return handler?.invoke(exception)
    }
}
