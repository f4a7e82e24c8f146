/*
 * Passes each throwable, which may be null, unchanged to the wrapped error callback.
 */
package com.selradex.isg.network

class ErrorHandler(private val onError: (Throwable?) -> Unit): (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        onError(throwable)
    }

}
