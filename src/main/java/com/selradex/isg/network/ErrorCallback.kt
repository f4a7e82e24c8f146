/*
 * Wraps an error callback as a function object, passing each throwable on unchanged, null
 * included.
 */
package com.selradex.isg.network

class ErrorCallback(
    private val onError: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        onError(throwable)
    }
}
