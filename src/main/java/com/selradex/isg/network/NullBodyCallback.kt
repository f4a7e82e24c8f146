package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyCallback(private val callback: ((Throwable) -> Unit)?) {
    fun call() {
        // Does nothing when no callback was given; otherwise reports a NullBodyException.
        callback?.invoke(NullBodyException("null body returned"))
    }
}
