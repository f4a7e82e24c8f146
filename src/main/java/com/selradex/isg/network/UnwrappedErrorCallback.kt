/*
 * Wraps a nullable-throwable callback as a function object, passing the value through unchanged,
 * null included.
 */
package com.selradex.isg.network

internal class UnwrappedErrorCallback(
    private val callback: (Throwable?) -> Unit,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        callback.invoke(throwable)
    }
}
