/*
 * Reports a response without a body by passing a NullBodyException to the optional error callback.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

class RioServiceManagerNullBodyHandler(
    private val onResult: ((Throwable) -> Unit)?
) {
    operator fun invoke(): Unit? {
        return onResult?.invoke(NullBodyException("null body returned"))
    }
}
