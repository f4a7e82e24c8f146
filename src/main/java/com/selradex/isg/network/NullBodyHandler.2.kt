package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal inline fun NullBodyHandler(callback: ((Throwable) -> Unit)?) {
    // Does nothing without a callback; otherwise reports a NullBodyException instead of a result.
    callback?.invoke(NullBodyException("null body returned"))
}
