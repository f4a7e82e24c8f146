package com.selradex.isg.network

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * Does nothing when callback is null; otherwise reports a NullBodyException.
 */
internal fun NullBodyDispatch(callback: ((Throwable) -> Unit)?) =
    callback?.invoke(NullBodyException("null body returned"))
