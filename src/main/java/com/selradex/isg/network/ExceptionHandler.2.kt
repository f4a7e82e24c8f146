package com.selradex.isg.network

internal inline fun ExceptionHandler(callback: ((Exception) -> Unit)?, e: Exception) {
    // Passes the exception on unchanged; nothing happens when no callback is given.
    callback?.invoke(e)
}
