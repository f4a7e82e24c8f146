/*
 * Runs a cloud function call with retries and hands the outcome to optional callbacks on the main
 * thread. callAsync builds a suspending block whose IO-dispatched async job runs
 * CallPreparer.prepare and then CloudRequestService.request on each attempt. A successful body is
 * parsed with Gson through successCallback, while exceptions, a null response and error codes go
 * to onFailure. Only status 570 leads to another attempt, after a delay that grows by the
 * configured rate.
 */
package com.selradex.isg.network

import com.google.gson.Gson
import com.selradex.isg.response.GetKvkkTextResponse
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.CallError
import unnamed.CallLogger
import unnamed.CallOptions
import unnamed.CallPreparer
import unnamed.CallRequest
import unnamed.CloudFunction
import unnamed.CloudRequestService
import unnamed.RequestAction

/**
 * A null callback makes this a no-op.
 */
private fun callCallbackWrapper(
    onCallback: ((Any?) -> Unit)?,
    result: Any?
) {
    onCallback?.apply {
        invoke(result)
    }
}

/**
 * A fresh Gson turns the raw body into an object of the given type, and that object is passed
 * untyped to onSuccess.
 */
private fun successCallback(
    onSuccess: ((Any?) -> Unit)?,
    type: Type,
    body: String?
) {
    callCallbackWrapper(
        onSuccess,
        Gson().fromJson<Any?>(
            body,
            type
        )
    )
}

/**
 * Nothing runs until the caller invokes the returned lambda in a CoroutineScope, and the async job
 * is not awaited inside it. Each attempt delivers at most one callback and then leaves the loop,
 * except a retried 570.
 */
fun callAsync(
    rioConfig: CallOptions,
    rioFunction: CloudFunction,
    onFailure: ((Any?) -> Unit)?,
    onSuccess: ((Any?) -> Unit)?
): suspend CoroutineScope.() -> Unit = {
    async(Dispatchers.IO) {
        // The first wait is already scaled once by delayRate. For example, baseDelay 500 and
        // delayRate 2 give waits of 1000 ms, then 2000 ms, then 4000 ms.
        var currentDelay =
            (rioConfig.retryConfig()!!.baseDelay() * rioConfig.retryConfig()!!.delayRate()).toLong()

        // The range is inclusive, so maxRetryCount 3 allows four requests: one initial try and
        // three retries.
        loop@ for (currentTry in 0..rioConfig.retryConfig()!!.maxRetryCount) {
            CallLogger.log("RioCloudObject.call current try count: $currentTry")

            // Throws from prepare or request are captured rather than propagated, so they end the
            // loop through onFailure.
            val result = kotlin.runCatching {
                CallPreparer.prepare()
                CloudRequestService.request(
                    RequestAction.CALL,
                    RequestHolder(rioFunction.params(), rioConfig)
                )
            }

            if (result.isFailure) {
                val exception = result.exceptionOrNull()

                CallLogger.log("RioCloudObject.call exception: ${exception?.message}")

                withContext(Dispatchers.Main) {
                    callCallbackWrapper(onFailure, exception)
                }

                break@loop
            }

            try {
                val response: Response<ResponseBody>? = result.getOrNull()

                if (response == null) {
                    withContext(Dispatchers.Main) {
                        callCallbackWrapper(onFailure, null)
                    }
                    break@loop
                }

                if (response.isSuccessful) {
                    // With no classType configured, the body is parsed as GetKvkkTextResponse.
                    val resultType: Type =
                        rioConfig.classType() ?: GetKvkkTextResponse::class.java
                    // The body is read on the IO dispatcher before switching to Main, so the
                    // stream is consumed off the main thread.
                    val responseBodyString = response.body()?.string()
                    withContext(Dispatchers.Main) {
                        successCallback(
                            onSuccess,
                            resultType,
                            responseBodyString
                        )
                    }
                    break@loop
                }

                // Code 570 is retried with a growing delay until the retry count is reached
                if (response.code() == 570) {
                    // On the last allowed try, a 570 is reported as a CallError instead of waiting
                    // again.
                    if (currentTry == rioConfig.retryConfig()!!.maxRetryCount) {
                        CallLogger.log("RioCloudObject.call reached max retry count = $currentTry and return exception")

                        withContext(Dispatchers.Main) {
                            onFailure?.invoke(
                                CallError(
                                    response.headers(),
                                    response.code(),
                                    response.errorBody()?.string()
                                )
                            )
                        }

                        break@loop
                    }

                    CallLogger.log("RioCloudObject.call delay($currentDelay millisecond) for attempt new request")

                    delay(currentDelay)

                    // This grows the wait for the next 570, and toLong drops any fraction.
                    currentDelay = (currentDelay * rioConfig.retryConfig()!!.delayRate()).toLong()
                } else {
                    // Any other non-success code fails at once, without a retry.
                    withContext(Dispatchers.Main) {
                        onFailure?.invoke(
                            CallError(
                                response.headers(),
                                response.code(),
                                response.errorBody()?.string()
                            )
                        )
                    }
                    break@loop
                }
            } catch (exception: Exception) {
                // Errors thrown while reading or parsing the body, or inside a callback, land here
                // and also end the loop.
                CallLogger.log("RioCloudObject.call exception: ${exception.message}")

                withContext(Dispatchers.Main) {
                    callCallbackWrapper(onFailure, exception)
                }
                break@loop
            }
        }
    }
}
