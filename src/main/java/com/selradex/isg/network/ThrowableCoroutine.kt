/*
 * Holds a throwable, possibly null, and passes it unchanged to an optional callback from either
 * run or the suspending invoke.
 */
package com.selradex.isg.network

class ThrowableCoroutine(private val callback: ((Throwable?) -> Unit)?, private val throwable: Throwable?) {

    fun run() {
        callback?.invoke(throwable)
    }

    suspend fun invoke() {
        callback?.invoke(throwable)
    }
}
