/*
 * Reports a missing Response to an optional error callback as a NullBodyException with a fixed
 * message, through a holder or directly.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyDispatch(
    private val callback: ((Any?) -> Unit)?
) {
    fun run() {
        callback?.invoke(NullBodyException("null body returned"))
    }
}

internal fun NullBodyDispatch(callback: ((Throwable) -> Unit)?) =
    callback?.invoke(NullBodyException("null body returned"))
