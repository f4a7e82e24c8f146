package com.selradex.isg.network

import com.selradex.isg.response.EmptyResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ErrorResponse
import unnamed.RequestArgs
import unnamed.RequestExecutor
import unnamed.RequestInfo
import unnamed.RequestThrottle
import unnamed.RequestType
import unnamed.RetryState
import unnamed.RioLogger
import unnamed.SuccessResponse
import unnamed.fromJson

class RetryCallCoroutine(
    private val requestInfo: RequestInfo,
    private val retryState: RetryState,
    private val onError: ((Any) -> Unit)?,
    private val onSuccess: ((Any) -> Unit)?
) {
    suspend fun execute() {
        var tryCount = 0
        // The first wait is already scaled once, so initialDelay 100 with multiplier 2 waits 200
        // ms, then 400, then 800. Each step is truncated to whole milliseconds.
        var delayTime = (requestInfo.retryConfig!!.initialDelay * requestInfo.retryConfig!!.multiplier).toLong()
        val maxAttempts = requestInfo.retryConfig!!.maxAttempts

        // A negative maxAttempts sends no request and calls neither callback.
        if (maxAttempts < 0) return

        // This allows at most maxAttempts + 1 requests. With maxAttempts 0, a 570 response goes
        // straight to onError without waiting.
        while (tryCount <= maxAttempts) {
            RioLogger.log("RioCloudObject.call current try count: $tryCount")
            val result = kotlin.runCatching {
                // The throttle is acquired again for every retry, not once per call.
                RequestThrottle.acquire()
                RequestExecutor.execute(RequestType.CALL, RequestArgs(retryState.call, requestInfo))
            }
            result.onFailure { throwable ->
                RioLogger.log("RioCloudObject.call exception: ${throwable.message}")
                withContext(Dispatchers.Main) {
                    onError?.invoke(throwable)
                }
                // onFailure is inline, so this return leaves execute() and ends the retry loop.
                return
            }

            try {
                val response = result.getOrNull() ?: run {
                    withContext(Dispatchers.Main) {
                        NullBodyCallback<Any>(onError)
                    }
                    return
                }

                if (response.isSuccessful) {
                    val success: Type? =
                        if (requestInfo.responseType != null) requestInfo.responseType else EmptyResponse::class.java
                    // The body is read once, off the main thread. The same text feeds both the
                    // parsed value and the raw copy.
                    val rawBody = response.body()?.string()
                    withContext(Dispatchers.Main) {
                        onSuccess?.let { onSuccessCallback ->
                            onSuccessCallback(
                                SuccessResponse(
                                    response.headers(),
                                    response.code(),
                                    success!!.fromJson(rawBody),
                                    rawBody
                                )
                            )
                        }
                    }
                    return
                } else {
                    // Only status 570 is retried, with a growing delay
                    if (response.code() == 570) {
                        // On the final 570, the error response goes to onError instead of another
                        // retry.
                        if (tryCount == requestInfo.retryConfig!!.maxAttempts) {
                            RioLogger.log("RioCloudObject.call reached max retry count = $tryCount and return exception")
                            withContext(Dispatchers.Main) {
                                onError?.invoke(
                                    ErrorResponse(
                                        response.headers(),
                                        response.code(),
                                        response.errorBody()?.string()
                                    )
                                )
                            }
                            return
                        }

                        RioLogger.log("RioCloudObject.call delay($delayTime millisecond) for attempt new request")
                        delay(delayTime)
                        delayTime =
                            (delayTime * requestInfo.retryConfig!!.multiplier).toLong()
                        tryCount++
                        continue // Continue the loop to retry
                    } else {
                        withContext(Dispatchers.Main) {
                            onError?.invoke(
                                ErrorResponse(
                                    response.headers(),
                                    response.code(),
                                    response.errorBody()?.string()
                                )
                            )
                        }
                        return
                    }
                }
            } catch (e: Exception) {
                RioLogger.log("RioCloudObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    onError?.invoke(e)
                }
                return
            }
        }
    }
}
