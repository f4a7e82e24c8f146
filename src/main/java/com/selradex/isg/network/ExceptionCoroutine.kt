/*
 * Holds one exception and passes it to an optional callback; run and the suspending invoke behave
 * the same.
 */
package com.selradex.isg.network

class ExceptionCoroutine(private val callback: ((Exception?) -> Unit)?, private val exception: Exception) {

    fun run() {
        callback?.invoke(exception)
    }

    suspend fun invoke() {
        callback?.invoke(exception)
    }
}
