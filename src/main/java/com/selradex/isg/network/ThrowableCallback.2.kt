package com.selradex.isg.network

class ThrowableCallback(
    private val onError: ((Throwable?) -> Unit)?,
    private val throwable: Throwable?
) {
    /**
     * Forwards the stored throwable, which may be null; a null onError does nothing.
     */
    fun execute() = onError?.invoke(throwable)
}
