/*
 * Runs a remote call on the IO dispatcher and delivers its outcome to one of two callbacks, each
 * invoked on the Main dispatcher. The call is retried only when the server answers with status
 * 570, waiting longer before each new attempt. Any other answer, a thrown exception or a null
 * response ends the loop after one callback. The function returns as soon as the coroutine is
 * launched, not when the call finishes.
 */
package com.selradex.isg.network

import com.selradex.isg.response.Notification
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import unnamed.CallExecutor
import unnamed.CallParams
import unnamed.CallRequest
import unnamed.CallSettings
import unnamed.CallType
import unnamed.ErrorResponse
import unnamed.RioLogger
import unnamed.Yielder

suspend fun CoroutineScope.launchRetryingCall(request: CallRequest, settings: CallSettings,
                                                       onError: ((Any?) -> Unit)?,
                                                       onSuccess: ((Any?) -> Unit)?) {
    launch(Dispatchers.IO) {
        val retryPolicy = request.retryPolicy!!
        val maxRetryCount = retryPolicy.maxAttempts
        // The first wait already includes one multiplier step, e.g. initialDelay 1000 and
        // multiplier 2 give a first wait of 2000 ms.
        var retryDelay = (retryPolicy.initialDelay * retryPolicy.multiplier).toLong()
        // The range is inclusive, so up to maxAttempts + 1 requests are made, e.g. maxAttempts 3
        // allows tries 0 to 3.
        for (currentTryCount in 0..maxRetryCount) {
            RioLogger.log("RioCloudObject.call current try count: $currentTryCount")
            // A thrown exception is reported once and not retried; only a 570 status leads to
            // another attempt.
            val result = runCatching {
                Yielder.yieldNow()
                CallExecutor.execute(CallType.CALL, CallParams(settings.url, request))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                RioLogger.log("RioCloudObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) { onError?.invoke(error) }
                return@launch
            }
            try {
                val response = result.getOrNull()
                    ?: run {
                        withContext(Dispatchers.Main) {
                            NullBodyCallback(onError)
                        }
                        return@launch
                    }

                when {
                    response.isSuccessful -> {
                        val responseType: Type = request.responseType ?: Notification::class.java
                        // Uses plain let, not ?.let, so a null body still reaches the success
                        // callback as null.
                        response.body()?.string().let {
                            withContext(Dispatchers.Main) {
                                SuccessResultCallback(onSuccess, response, responseType, it).invoke()
                            }
                        }
                        return@launch
                    }
                    // Status 570 is retried with a growing delay until the attempt limit is reached
                    response.code() == 570 -> {
                        // On the last allowed try the 570 response is passed to onError instead of
                        // waiting again.
                        if (currentTryCount == maxRetryCount) {
                            RioLogger.log("RioCloudObject.call reached max retry count = $currentTryCount and return exception")
                            withContext(Dispatchers.Main) {
                                HttpErrorCallback(onError, response).call()
                            }
                            return@launch
                        } else {
                            RioLogger.log("RioCloudObject.call delay($retryDelay millisecond) for attempt new request")
                            delay(retryDelay)
                            // Each later wait grows by the multiplier again, e.g. 2000 then 4000
                            // ms.
                            retryDelay = (retryDelay * request.retryPolicy!!.multiplier).toLong()
                        }
                    }
                    else -> {
                        // Any other non-success status is reported with its headers, code and
                        // error body text.
                        withContext(Dispatchers.Main) {
                            onError?.invoke(
                                ErrorResponse(
                                    response.headers(),
                                    response.code(),
                                    response.errorBody()?.string()
                                )
                            )
                        }
                        return@launch
                    }
                }
            } catch (e: Exception) {
                RioLogger.log("RioCloudObject.call exception: ${e.message}")
                withContext(Dispatchers.Main){ onError?.invoke(e) }
                break
            }
        }
    }
}
