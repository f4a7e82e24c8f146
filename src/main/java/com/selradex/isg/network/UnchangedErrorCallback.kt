/*
 * Forwards each throwable, null included, unchanged to the wrapped callback.
 */
package com.selradex.isg.network

internal class UnchangedErrorCallback(val callback: (Throwable?) -> Unit) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        callback.invoke(e)
    }
}
