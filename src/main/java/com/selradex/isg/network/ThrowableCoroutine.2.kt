package com.selradex.isg.network

internal class ThrowableCoroutine(
    private val callback: ((Throwable?) -> Unit)?,
    private val throwable: Throwable?
) {

    suspend fun invoke() {
        // Carries request failures, which are never retried. The throwable may be null.
        callback?.invoke(throwable)
    }
}
