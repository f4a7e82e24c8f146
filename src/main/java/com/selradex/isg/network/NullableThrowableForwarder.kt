/*
 * Forwards each nullable throwable, null included, to the wrapped callback unchanged.
 */
package com.selradex.isg.network

internal class NullableThrowableForwarder(private val callback: (Throwable?) -> Unit) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        callback(e)
    }
}
