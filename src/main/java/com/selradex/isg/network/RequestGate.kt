package com.selradex.isg.network

/**
 * Waited on before each try of a call: the client sets the step that makes its session token ready
 * (an anonymous one when it has none).
 */
object RequestGate {
    @Volatile
    var ready: (suspend () -> Unit)? = null

    suspend fun awaitReady() {
        ready?.invoke()
    }
}
