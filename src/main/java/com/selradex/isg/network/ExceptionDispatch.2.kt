package com.selradex.isg.network

/**
 * A null callback drops the exception; nothing is rethrown or logged here.
 */
internal fun ExceptionDispatch(callback: ((Exception) -> Unit)?, exception: Exception) =
    callback?.invoke(exception)
