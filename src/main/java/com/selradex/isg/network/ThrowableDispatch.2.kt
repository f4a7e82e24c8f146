package com.selradex.isg.network

/**
 * Like ExceptionDispatch but takes any Throwable; a null callback drops it.
 */
internal fun ThrowableDispatch(callback: ((Throwable) -> Unit)?, throwable: Throwable) =
    callback?.invoke(throwable)
