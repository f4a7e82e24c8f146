/*
 * Reports a missing response body by giving the optional handler a NullBodyException with a fixed
 * message.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyHandler(
    private val handler: ((Throwable) -> Unit)?
) {
    fun handle(): Unit? {
        return handler?.invoke(NullBodyException("null body returned"))
    }
}
