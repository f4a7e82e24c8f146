/*
 * Starts a RetryCallCoroutine on the IO dispatcher inside the caller's scope, so the request and
 * its retry delays run off the main thread and end if that scope is cancelled.
 */
package com.selradex.isg.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class LaunchCallCoroutine(
    private val requestConfig: RequestConfig,
    private val serviceProvider: ServiceProvider,
    private val onError: ((Any?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) {
    fun launch(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            RetryCallCoroutine(requestConfig, serviceProvider, onError, onSuccess).run()
        }
    }
}
