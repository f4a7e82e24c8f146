package com.selradex.isg.network

import unnamed.CloudCall
import unnamed.CloudResponse
import unnamed.DispatcherSource
import unnamed.JobScope
import unnamed.ResponseConverter
import kotlinx.coroutines.launch

class CloudCallCoroutine(
    private val call: CloudCall,
    private val converter: ResponseConverter,
    private val onSuccess: (CloudResponse<*>?) -> Unit,
    private val onError: (Throwable?) -> Unit
) {

    /**
     * Returns without waiting; callInBackground runs later in a coroutine launched in scope on
     * DispatcherSource's dispatcher.
     */
    fun launchIn(scope: JobScope) {
        scope.launch(DispatcherSource.dispatcher()) {
            callInBackground(call, converter, onSuccess, onError)
        }
    }
}
