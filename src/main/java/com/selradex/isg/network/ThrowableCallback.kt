package com.selradex.isg.network

internal class ThrowableCallback(
    private val callback: ((Throwable) -> Unit)?,
    private val throwable: Throwable
) {
    fun call() {
        // Without a callback nothing happens; the throwable is passed on unchanged.
        callback?.invoke(throwable)
    }

    /**
     * Forwards the stored throwable; a null onError does nothing.
     */
    fun execute() = callback?.invoke(throwable)
}
