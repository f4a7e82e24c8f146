package com.selradex.isg.network

import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CloudCall
import unnamed.CloudResponse

class CloudCallCoroutine(
    private val call: CloudCall,
    private val converter: Type,
    private val onSuccess: (CloudResponse<*>?) -> Unit,
    private val onError: (Throwable?) -> Unit
) {

    /**
     * Returns without waiting; callInBackground runs later in a coroutine launched in scope on
     * Dispatchers.IO.
     */
    fun launchIn(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            callInBackground(call, converter, onSuccess, onError)
        }
    }
}
