/*
 * Runs one request in the given scope on the IO dispatcher, retries it only while the server
 * answers HTTP 570, and reports the outcome on the main dispatcher. Each attempt waits on
 * RequestGate, then has RequestExecutor run the policy's target with this config. A successful
 * reply goes to dispatchSuccess, a final 570 to dispatchServerError, any other code to onError as
 * an ErrorResponse, a null reply to dispatchNullResponse, and a thrown error to onError. Each path
 * except a 570 retry ends the coroutine after one dispatch.
 */
package com.selradex.isg.network

import com.selradex.isg.response.EmptyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

internal class CallLauncher(
    private val requestConfig: RequestConfig,
    private val requestPolicy: RequestPolicy,
    private val onError: ((Any) -> Unit)?,
    private val onSuccess: ((Any) -> Unit)?,
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            // retryStrategy must be set before invoke, because a null here throws before any
            // request is sent.
            val retryStrategy = requestConfig.retryStrategy!!
            // The first wait is already multiplied once, so initialDelay 1000 with multiplier 2
            // gives waits of 2000 and then 4000.
            var newDelay = retryStrategy.initialDelay.times(retryStrategy.delayMultiplier).toLong()
            val retryCount = retryStrategy.maxRetryCount
            // A negative limit ends the coroutine without a request or any callback.
            if (retryCount < 0) return@async
            var i = 0
            while (true) {
                Logger.log("RioCloudObject.call current try count: $i")

                // Exceptions from the gate wait or the request go to onFailure and are reported
                // through onError without a retry.
                runCatching {
                    RequestGate.awaitReady()
                    RequestExecutor.execute(
                        CallType.CALL,
                        RequestHolder(requestPolicy.target, requestConfig)
                    )
                }.fold(
                    onSuccess = { response ->
                        try {
                            if (response != null) {
                                when {
                                    response.isSuccessful -> {
                                        // Without a configured response type, the body is handled
                                        // as EmptyResponse.
                                        val classOfT: Type = requestConfig.responseType ?: EmptyResponse::class.java

                                        // The body is read here on the IO dispatcher, so the
                                        // network read does not run on the main thread.
                                        val body = response.body()?.string()

                                        withContext(Dispatchers.Main) {
                                            dispatchSuccess(
                                                onSuccess,
                                                onError,
                                                response,
                                                classOfT,
                                                body
                                            )
                                        }
                                        return@async
                                    }
                                    // 570 responses are retried with a growing delay until the retry limit is reached
                                    response.code() == 570 -> {
                                        // Attempts are numbered from 0, so maxRetryCount 2 allows
                                        // three requests, and a 570 on the third is reported as a
                                        // server error.
                                        if (i == retryStrategy.maxRetryCount) {
                                            Logger.log("RioCloudObject.call reached max retry count = $i and return exception")
                                            withContext(Dispatchers.Main) {
                                                dispatchServerError(
                                                    onError,
                                                    response
                                                )
                                            }
                                            return@async
                                        } else {
                                            Logger.log("RioCloudObject.call delay($newDelay millisecond) for attempt new request")
                                            // The suspending delay does not block the IO thread,
                                            // and the multiplier then grows the next wait.
                                            delay(newDelay)
                                            newDelay =
                                                newDelay.times(retryStrategy.delayMultiplier).toLong()
                                        }
                                    }
                                    else -> {
                                        // Codes other than success and 570 are never retried, and
                                        // the error body text is passed along with the headers and
                                        // code.
                                        withContext(Dispatchers.Main) {
                                            onError?.invoke(
                                                ErrorResponse(
                                                    response.headers(),
                                                    response.code(),
                                                    response.errorBody()?.string(),
                                                )
                                            )
                                        }
                                        return@async
                                    }
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    dispatchNullResponse(onError)
                                }
                                return@async
                            }
                        } catch (exception: Exception) {
                            Logger.log("RioCloudObject.call exception: ${exception.message}")
                            withContext(Dispatchers.Main) {
                                onError?.invoke(exception)
                            }
                            return@async
                        }
                    },
                    onFailure = { throwable ->
                        Logger.log("RioCloudObject.call exception: ${throwable.message}")
                        withContext(Dispatchers.Main) {
                            onError?.invoke(throwable)
                        }
                        return@async
                    }
                )

                // Only the 570 retry branch reaches this counter, because every other branch has
                // already returned.
                i++
                if (i > retryCount) {
                    break
                }
            }
        }
    }
}
