/*
 * Reports a NullBodyException with a fixed message to an optional callback that accepts any value.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

class NullBodyErrorCoroutine(private val callback: ((Any) -> Unit)?) {

    fun run() {
        callback?.invoke(NullBodyException("null body returned"))
    }
}
