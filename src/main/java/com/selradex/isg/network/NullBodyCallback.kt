/*
 * Signals a missing response body by passing a NullBodyException to an optional error callback,
 * from a class or a suspend function.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyCallback(private val callback: ((Throwable) -> Unit)?) {
    fun call() {
        callback?.invoke(NullBodyException("null body returned"))
    }

    fun execute() = callback?.invoke(NullBodyException("null body returned"))
}

suspend fun NullBodyCallback(onError: ((Any?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
