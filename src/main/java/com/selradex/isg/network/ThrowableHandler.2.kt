package com.selradex.isg.network

internal inline fun ThrowableHandler(callback: ((Throwable) -> Unit)?, e: Throwable) {
    // Passes the throwable on unchanged; nothing happens when no callback is given.
    callback?.invoke(e)
}
