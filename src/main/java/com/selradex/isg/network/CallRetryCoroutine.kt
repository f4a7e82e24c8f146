/*
 * Runs a cloud call with retries inside coroutines. Each attempt passes a gate (RateLimiter or
 * CallPreparer), executes through RequestExecutor, and reports its outcome to a failure or success
 * callback after switching to Dispatchers.Main. The top-level extension function and the class
 * follow the same loop over attempts 0..max inclusive. Only HTTP 570 is retried, after a delay
 * that grows by a multiplier. The first success, other error code, null response or thrown
 * exception ends the loop, and the class hands each outcome to a small wrapper object instead of
 * building it inline.
 */
package com.selradex.isg.network

import com.selradex.isg.response.BannerResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response
import com.selradex.isg.response.LoginValidateResponse
import java.lang.reflect.Type
import unnamed.CallOptions
import unnamed.JwtUtils
import unnamed.CallPreparer
import unnamed.CloudCallRequest
import unnamed.CloudCallResponse
import unnamed.CloudObject
import unnamed.RequestExecutor
import unnamed.RequestType
import unnamed.RioLogger

/**
 * Needs callRequest.retry to be non-null; otherwise the !! throws before any attempt or callback.
 */
private suspend fun CoroutineScope.CallRetryCoroutine(
    callRequest: RequestConfig,
    requestPolicy: CallPolicy,
    errorCallback: ((Any?) -> Unit)?,
    successCallback: ((SuccessResponse) -> Unit)?
) {
    // The first wait already includes the multiplier: initialDelay 1000 and multiplier 2 give
    // waits of 2000, 4000, then 8000 ms.
    var retryDelay = (callRequest.retry!!.initialDelay * callRequest.retry!!.multiplier).toLong()

    val maxTry = callRequest.retry!!.maxRetries

    // A negative retry count returns without calling either callback.
    if (maxTry < 0) return
    // Inclusive range, so maxTry 3 allows four attempts, i = 0 through 3.
    for (i in 0..maxTry) {
        RioLogger.log("RioCloudObject.call current try count: $i")

        // Exceptions from RateLimiter.acquire or from the request itself are captured here and end
        // the loop without a retry.
        val response = runCatching {
            RateLimiter.acquire()

            return@runCatching RequestExecutor.execute(
                type = RequestType.CALL,
                requestModel = RequestHolder(requestPolicy.request(), callRequest)
            )
        }

        if (response.isFailure) {
            val throwable = response.exceptionOrNull()
            RioLogger.log("RioCloudObject.call exception: ${throwable?.message}")

            // Callbacks run on the main dispatcher, and the coroutine resumes on the caller's
            // context afterwards.
            withContext(Dispatchers.Main) {
                errorCallback?.invoke(throwable)
            }
            break
        }

        try {
            val result = response.getOrNull()

            // A null result from the executor is not retried and is reported as a new
            // NullPointerException.
            if (result == null) {
                withContext(Dispatchers.Main) {
                    errorCallback?.invoke(NullPointerException())
                }
                break
            }

            if (result.isSuccessful) {
                // Without a configured responseType, the body is parsed as BannerResponse.
                val responseType = callRequest.responseType ?: BannerResponse::class.java
                // The body is read once, and the same string is passed both parsed and raw.
                val resultString = result.body()?.string()

                withContext(Dispatchers.Main) {
                    successCallback?.invoke(
                        SuccessResponse(
                            result.headers(),
                            result.code(),
                            JwtUtils.parseJson(responseType, resultString),
                            resultString
                        )
                    )
                }
                break
            } else {
                // 570 is retried with a growing delay until the retry limit is reached
                if (result.code() == 570) {
                    // On the last permitted attempt, a 570 becomes an ErrorResponse instead of
                    // another wait.
                    if (i == callRequest.retry!!.maxRetries) {
                        RioLogger.log("RioCloudObject.call reached max retry count = $i and return exception")

                        withContext(Dispatchers.Main) {
                            errorCallback?.invoke(
                                ErrorResponse(
                                    result.headers(),
                                    result.code(),
                                    result.errorBody()?.string()
                                )
                            )
                        }
                        break
                    } else {
                        RioLogger.log("RioCloudObject.call delay($retryDelay millisecond) for attempt new request")
                        delay(retryDelay)
                        retryDelay = (retryDelay * callRequest.retry!!.multiplier).toLong()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        errorCallback?.invoke(
                            ErrorResponse(
                                result.headers(),
                                result.code(),
                                result.errorBody()?.string()
                            )
                        )
                    }
                    break
                }
            }
        } catch (ex: Exception) {
            // Errors from reading the body, parsing JSON or a callback throwing end up here and
            // stop the loop.
            RioLogger.log("RioCloudObject.call exception: ${ex.message}")

            withContext(Dispatchers.Main) {
                errorCallback?.invoke(ex)
            }
            break
        }
    }
}

/**
 * Same retry rules as the function above, but driven by CallOptions.retryConfig; retryConfig must
 * be non-null.
 */
internal class CallRetryCoroutine<R : Any>(
    private val requestConfig: CallOptions,
    private val requestPolicy: CloudObject,
    private val failureCallback: ((Throwable?) -> Unit)?,
    private val successCallback: ((CloudCallResponse<R>) -> Unit)?
) {

    suspend fun invoke(scope: CoroutineScope) {
        // First wait is baseDelay times rate: baseDelay 500 and rate 3 give waits of 1500, then
        // 4500 ms.
        var delayMillis = (requestConfig.retryConfig!!.baseDelay * requestConfig.retryConfig!!.rate).toLong()
        val maxRetries = requestConfig.retryConfig!!.retryCount

        (0..maxRetries).forEach { currentTryCount ->
            RioLogger.log("RioCloudObject.call current try count: $currentTryCount")
            // CallPreparer.prepare runs before every attempt, and anything it throws counts as a
            // failed attempt with no retry.
            val result = runCatching {
                CallPreparer.prepare()
                RequestExecutor.execute(RequestType.CALL, RequestHolder(requestPolicy.params, requestConfig))
            }
            if (result.isSuccess) {
                try {
                    val response = result.getOrNull()
                    if (response == null) {
                        // The return exits invoke itself, because forEach is inline, so no further
                        // attempts run.
                        withContext(Dispatchers.Main) { NullBodyErrorCoroutine { failureCallback?.invoke(it as Throwable) }.run() }
                        return
                    }
                    if (response.isSuccessful) {
                        // Falls back to LoginValidateResponse when no responseType is configured.
                        val type: Type? = if (requestConfig.responseType != null) requestConfig.responseType else LoginValidateResponse::class.java
                        // The body string is read before switching dispatchers, so the read runs
                        // on the caller's context.
                        val body = response.body()?.string()
                        withContext(Dispatchers.Main) { SuccessCallbackCoroutine(successCallback, response, type, body).invoke() }
                        return
                    }
                    if (response.code() == 570) {
                        // Reaching retryCount on a 570 reports the response as exhausted instead
                        // of waiting again.
                        if (currentTryCount == requestConfig.retryConfig!!.retryCount) {
                            RioLogger.log("RioCloudObject.call reached max retry count = ${currentTryCount} and return exception")
                            withContext(Dispatchers.Main) { RetryExhaustedCoroutine(failureCallback, response).invoke() }
                            return
                        }
                        RioLogger.log("RioCloudObject.call delay($delayMillis millisecond) for attempt new request")
                        // delay suspends without blocking the thread, and the next loop iteration
                        // repeats the whole request.
                        delay(delayMillis)
                        // each retry waits longer by the configured rate
                        delayMillis = (delayMillis * requestConfig.retryConfig!!.rate).toLong()
                    } else {
                        // Any failing code other than 570 is reported at once and never retried.
                        withContext(Dispatchers.Main) { HttpErrorCoroutine(failureCallback, response).invoke() }
                        return
                    }
                } catch (e: Exception) {
                    RioLogger.log("RioCloudObject.call exception: ${e.message}")
                    // Covers exceptions from body reading and from the success or error wrappers
                    // themselves.
                    withContext(Dispatchers.Main) { ExceptionCoroutine(failureCallback, e).invoke() }
                    return
                }
            } else {
                val t = result.exceptionOrNull()
                RioLogger.log("RioCloudObject.call exception: ${t?.message}")
                // Failures from preparation or execution reach the callback as a possibly null
                // Throwable.
                withContext(Dispatchers.Main) { ThrowableCoroutine(failureCallback, t).invoke() }
                return
            }
        }
    }
}
