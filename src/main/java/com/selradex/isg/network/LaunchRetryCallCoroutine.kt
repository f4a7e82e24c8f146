/*
 * Runs a request off the main thread and retries it with a growing delay while the server answers
 * with status 570, then reports the outcome on the main thread. launch starts the work on
 * Dispatchers.Main and hands retryCall to an IO coroutine. retryCall loops over attempts,
 * executing the request after RequestGate.awaitReady. It parses a successful body with Gson into
 * the request's response type and passes the parsed ApiResponse to taskSuccess, or passes the
 * failure to taskError. Every outcome ends the loop except a 570 below the retry limit.
 */
package com.selradex.isg.network

import com.google.gson.Gson
import com.selradex.isg.response.CarParkStatusResponse
import com.selradex.rio.service.model.exception.NullBodyException
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResponse
import unnamed.CallSource
import unnamed.ErrorResponseException
import unnamed.ExecutionRequest
import unnamed.Logger
import unnamed.RequestConfig
import unnamed.RequestExecutor
import unnamed.RequestType

internal class LaunchRetryCallCoroutine {
    fun <T> launch(
        coroutineScope: CoroutineScope,
        request: RequestConfig,
        callRetry: CallSource,
        taskError: ((Throwable?) -> Unit)?,
        taskSuccess: ((ApiResponse<T>) -> Unit)?
    ) {
        coroutineScope.launch (Dispatchers.Main) {
            async(Dispatchers.IO) {
                retryCall(request, callRetry, taskError, taskSuccess)
            }
        }
    }

    private suspend fun <T> CoroutineScope.retryCall(
        request: RequestConfig,
        callRetry: CallSource,
        taskError: ((Throwable?) -> Unit)?,
        taskSuccess: ((ApiResponse<T>) -> Unit)?
    ) {
        // The first wait is already initialDelay times delayMultiplier, and each retry multiplies
        // it again; with initialDelay 1000, multiplier 2 and maxRetryCount 2, the waits are 2000
        // and 4000 ms, three requests are sent, and a third 570 goes to taskError.
        var retryDelay = (request.retryStrategy!!.initialDelay * request.retryStrategy!!.delayMultiplier).toLong()
        val retryCount = request.retryStrategy!!.maxRetryCount
        // A negative maxRetryCount sends no request and calls neither callback.
        if (retryCount < 0) return

        var currentTryCount = 0
        do {
            Logger.log("RioCloudObject.call current try count: $currentTryCount")
            // runCatching, onFailure and onSuccess are inline, so each return inside them exits
            // retryCall, not only the lambda.
            kotlin.runCatching {
                RequestGate.awaitReady()
                RequestExecutor.execute(RequestType.CALL, ExecutionRequest(callRetry.target, request))
            }.onFailure {
                Logger.log("RioCloudObject.call exception: ${it.message}")
                withContext(Dispatchers.Main) {
                    taskError?.invoke(it)
                }
                return
            }.onSuccess { res ->
                try {
                    if (res == null) {
                        withContext(Dispatchers.Main) {
                            taskError?.invoke(NullBodyException("null body returned"))
                        }
                        return
                    }

                    if (res.isSuccessful) {
                        // With no responseType set, the body is parsed as CarParkStatusResponse,
                        // whatever T is.
                        val type: Type =  request.responseType ?: CarParkStatusResponse::class.java
                        val result : String? = res.body()?.string()

                        withContext(Dispatchers.Main) {
                            taskSuccess?.invoke(ApiResponse(res.headers(), res.code(), Gson().fromJson<T>(result, type)))
                        }

                        return
                    }

                    // 570 responses are retried with a growing delay until the retry count is reached
                    if (res.code() == 570) {
                        if (currentTryCount == request.retryStrategy!!.maxRetryCount) {
                            Logger.log("RioCloudObject.call reached max retry count = $currentTryCount and return exception")
                            withContext(Dispatchers.Main) {
                                taskError?.invoke(ErrorResponseException(res.headers(), res.code(), res.errorBody()?.string()))
                            }
                            return
                        }

                        Logger.log("RioCloudObject.call delay($retryDelay millisecond) for attempt new request")
                        delay(retryDelay)
                        ++currentTryCount
                        retryDelay = (retryDelay * request.retryStrategy!!.delayMultiplier).toLong()
                    }
                    else {
                        withContext(Dispatchers.Main) {
                            taskError?.invoke(ErrorResponseException(res.headers(), res.code(), res.errorBody()?.string()))
                        }
                        return
                    }
                } catch (e: Exception) {
                    Logger.log("RioCloudObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) {
                        taskError?.invoke(e)
                    }
                    return
                }
            }
        } while (currentTryCount <= retryCount)
    }
}
