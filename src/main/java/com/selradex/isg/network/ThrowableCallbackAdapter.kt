/*
 * Wraps a callback as a function object that forwards each nullable throwable unchanged.
 */
package com.selradex.isg.network

private class ThrowableCallbackAdapter(val callback: (Throwable?) -> Unit) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        callback(throwable)
    }

}
