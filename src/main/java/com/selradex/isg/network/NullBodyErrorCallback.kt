/*
 * Hands the optional callback a new NullBodyException; without a callback, nothing happens.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal class NullBodyErrorCallback(
    private val callback: ((Throwable) -> Unit)?
) {
    fun invoke() = callback?.invoke(NullBodyException("null body returned"))
}
