package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

class NullBodyCallback(
    private val onError: ((Throwable) -> Unit)?
) {
    /**
     * Reports a missing body as NullBodyException; does nothing when onError is null.
     */
    fun execute() = onError?.invoke(NullBodyException("null body returned"))
}
