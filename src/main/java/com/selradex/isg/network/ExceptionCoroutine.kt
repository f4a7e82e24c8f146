package com.selradex.isg.network

class ExceptionCoroutine(private val callback: ((Exception?) -> Unit)?, private val exception: Exception) {

    fun run() {
        // The exception is handed over, never thrown; a null callback skips it.
        callback?.invoke(exception)
    }
}
