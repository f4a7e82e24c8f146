package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * Does nothing when onError is null; otherwise reports a NullBodyException.
 */
suspend fun NullBodyCallback(onError: ((Any?) -> Unit)?) {
    onError?.invoke(NullBodyException("null body returned"))
}
