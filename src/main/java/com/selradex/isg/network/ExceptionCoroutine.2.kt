package com.selradex.isg.network

internal class ExceptionCoroutine(
    private val callback: ((Throwable?) -> Unit)?,
    private val exception: Exception
) {

    suspend fun invoke() {
        // Carries exceptions raised while handling a response, including parsing failures.
        callback?.invoke(exception)
    }
}
