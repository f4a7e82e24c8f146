/*
 * Passes each throwable, or null, straight to the wrapped callback.
 */
package com.selradex.isg.network

internal class ThrowableCallbackForwarder(private val callback: (Throwable?) -> Unit) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        callback(e)
    }
}
