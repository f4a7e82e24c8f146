/*
 * Reports a response that has no body by passing a new NullBodyException to an optional callback.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

private class NullBodyCallbackContinuation(
    private val callback: ((throwable: Throwable) -> Unit)?
) {
    fun invokeSuspend(): Unit? {
        return callback?.invoke(NullBodyException("null body returned"))
    }
}
