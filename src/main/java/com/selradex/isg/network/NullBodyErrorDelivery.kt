/*
 * Reports a missing response body to an optional callback as a NullBodyException.
 */
package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

internal fun NullBodyErrorDelivery(callback: ((Throwable) -> Unit)?): Unit? = callback?.invoke(
    NullBodyException("null body returned"),
)
