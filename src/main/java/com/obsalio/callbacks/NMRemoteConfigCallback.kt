/*
 * Adapts a coroutine Continuation into two callbacks, with Dispatchers.Main as its context. A
 * successful result delivers the config map, and a failure delivers text.
 */
package com.obsalio.callbacks

import com.obsalio.RemoteConfigEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

abstract class NMRemoteConfigCallback : Continuation<HashMap<String, RemoteConfigEntry>> {

    override val context: CoroutineContext
        get() = Dispatchers.Main

    override fun resumeWith(result: Result<HashMap<String, RemoteConfigEntry>>) {
        if (result.isSuccess) {
            onRemoteConfigFetched(result.getOrNull())
        } else {
            // The text is the exception's toString, its class name plus message.
            onRemoteConfigError(result.exceptionOrNull().toString())
        }
    }

    abstract fun onRemoteConfigFetched(configs: HashMap<String, RemoteConfigEntry>?)

    abstract fun onRemoteConfigError(message: String)

}
