package com.selradex.isg.network

class ExceptionCallback(
    private val onError: ((Exception) -> Unit)?,
    private val exception: Exception
) {
    /**
     * Hands over the stored exception as given; a null onError makes this a no-op.
     */
    fun execute() = onError?.invoke(exception)
}
