/*
 * Runs one network call, retrying only on HTTP status 570, and reports the final outcome once to
 * onSuccess or onError on the main dispatcher. run() waits for ServiceInitializer, executes
 * through RioServiceApi and hands results to the Dispatch helpers. execute() follows the same path
 * through RequestThrottle and RequestExecutor and builds SuccessResponse or ErrorResponse itself.
 * Each 570 below the attempt limit sleeps, multiplies the delay and loops, and every other outcome
 * ends the call.
 */
package com.selradex.isg.network

import com.selradex.isg.response.FlightTrackResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import com.selradex.isg.response.EmptyResponse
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

internal class RetryCallCoroutine(
    private val requestConfig: RequestConfig,
    private val serviceProvider: ServiceProvider,
    private val onError: ((Any?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) {
    /**
     * Counts the 570 retries already made by run(); it is raised only in the 570 branch and is not
     * reset at the start of run(), so a second run() on one instance continues from the count the
     * first left.
     */
    private var currentTry = 0
    private var maxTry = 0
    private var renewDelay: Long = 0L

    suspend fun run() {
        val retryPolicy = requestConfig.retryPolicy
        // The first wait already includes one factor: baseDelay 500 and factor 1.5 give 750 ms,
        // then 1125 ms, then 1687 ms.
        renewDelay = (retryPolicy.factor * retryPolicy.baseDelay).toLong()
        maxTry = retryPolicy.maxAttempts
        // A negative maxAttempts returns before any request, so neither callback is called.
        if (maxTry < 0) return

        while (true) {
            RioLogger.log("RioCloudObject.call current try count: $currentTry")
            // Anything thrown while waiting for readiness or executing the request is captured
            // here and reported through ThrowableDispatch below.
            val result = runCatching {
                ServiceInitializer.awaitReady()
                RioServiceApi.execute<ResponseBody>(
                    requestType = RequestType.CALL,
                    serviceRequest = ServiceRequest(serviceProvider.endpoint(), requestConfig)
                )
            }

            if (result.isSuccess) {
                try {
                    val response: Response<ResponseBody>? = result.getOrNull()
                    if (response != null) {
                        if (response.isSuccessful) {
                            // FlightTrackResponse is used when no response type is configured.
                            val responseType: Type = requestConfig.responseType
                                ?: FlightTrackResponse::class.java
                            // The body is read as text here, still on the IO dispatcher, so the
                            // network read does not happen on Main; an absent body becomes null.
                            val responseBodyString = response.body()?.string()
                            withContext(Dispatchers.Main) {
                                SuccessDispatch<Any?>(
                                    callback = onSuccess,
                                    response = response,
                                    type = responseType,
                                    body = responseBodyString
                                )
                            }
                            break
                        } else {
                            // 570 is retried with a growing delay until maxAttempts is reached
                            if (response.code() == 570) {
                                // With maxAttempts 2, a 570 at currentTry 0 and at currentTry 1
                                // each waits and retries, and the third 570 at currentTry 2 is
                                // reported, so there are three requests and two waits; with 0, the
                                // first 570 is reported at once.
                                if (currentTry == requestConfig.retryPolicy.maxAttempts) {
                                    RioLogger.log("RioCloudObject.call reached max retry count = $currentTry and return exception")
                                    withContext(Dispatchers.Main) {
                                        HttpErrorDispatch(
                                            callback = onError,
                                            response = response
                                        ).run()
                                    }
                                    break
                                } else {
                                    RioLogger.log("RioCloudObject.call delay($renewDelay millisecond) for attempt new request")
                                    delay(renewDelay)
                                    val temp = currentTry
                                    currentTry++
                                    renewDelay =
                                        (renewDelay.toDouble() * requestConfig.retryPolicy.factor).toLong()
                                    if (temp == maxTry) break
                                }
                            } else {
                                // Any other unsuccessful status is reported once, without
                                // retrying.
                                withContext(Dispatchers.Main) {
                                    HttpErrorDispatch(
                                        callback = onError,
                                        response = response
                                    ).run()
                                }
                                break
                            }
                        }
                    } else {
                        // A call that succeeds but yields no Response object is reported as a
                        // NullBodyException rather than as an HTTP error.
                        withContext(Dispatchers.Main) {
                            NullBodyDispatch(callback = onError).run()
                        }
                        break
                    }
                } catch (e: Exception) {
                    // This also catches exceptions thrown by SuccessDispatch or HttpErrorDispatch
                    // and by the callbacks they run, so a failure inside onSuccess reaches onError
                    // here.
                    RioLogger.log("RioCloudObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) {
                        ExceptionDispatch(
                            callback = onError,
                            exception = e
                        ).run()
                    }
                    break
                }
            } else {
                val throwable = result.exceptionOrNull()
                RioLogger.log("RioCloudObject.call exception: ${throwable?.message}")
                withContext(Dispatchers.Main) {
                    ThrowableDispatch(
                        callback = onError,
                        throwable = throwable
                    ).run()
                }
                break
            }
        }
    }

    // The same call under the names of its other form: requestInfo, retryState and execute().
    private val requestInfo get() = requestConfig
    private val retryState get() = serviceProvider

    /**
     * Counters are local, so each execute() starts from zero; the loop returns on every outcome
     * except a 570 below the limit.
     */
    suspend fun execute() {
        var tryCount = 0
        // A null retryConfig throws here, before any request and outside runCatching, so the
        // exception goes to the caller instead of onError.
        var delayTime = (requestInfo.retryConfig!!.initialDelay * requestInfo.retryConfig!!.multiplier).toLong()
        val maxAttempts = requestInfo.retryConfig!!.maxAttempts

        if (maxAttempts < 0) return

        // With maxAttempts 2, tryCount takes the values 0, 1 and 2, giving up to three requests.
        while (tryCount <= maxAttempts) {
            RioLogger.log("RioCloudObject.call current try count: $tryCount")
            val result = kotlin.runCatching {
                // The throttle is acquired before every attempt, retries included, and a failure
                // to acquire is reported like a request failure.
                RequestThrottle.acquire()
                RequestExecutor.execute(RequestType.CALL, RequestArgs(retryState.call, requestInfo))
            }
            // onFailure takes an inline lambda, so the suspending withContext and the return from
            // execute() both work inside it.
            result.onFailure { throwable ->
                RioLogger.log("RioCloudObject.call exception: ${throwable.message}")
                withContext(Dispatchers.Main) {
                    onError?.invoke(throwable)
                }
                return
            }

            try {
                // A null Response hands onError to NullBodyCallback on Main and ends execute().
                val response = result.getOrNull() ?: run {
                    withContext(Dispatchers.Main) {
                        NullBodyCallback(onError)
                    }
                    return
                }

                if (response.isSuccessful) {
                    // Unlike run(), execute() falls back to EmptyResponse, so the later non-null
                    // assertion on responseType always holds.
                    val responseType: Type? =
                        if (requestInfo.responseType != null) requestInfo.responseType else EmptyResponse::class.java
                    val rawBody = response.body()?.string()
                    withContext(Dispatchers.Main) {
                        // The SuccessResponse carries the headers, the code, the value parsed by
                        // fromJson and the raw text; a parse error or an exception from onSuccess
                        // reaches the catch below.
                        onSuccess?.let { onSuccessCallback ->
                            onSuccessCallback(
                                SuccessResponse(
                                    response.headers(),
                                    response.code(),
                                    responseType!!.fromJson<Any?>(rawBody),
                                    rawBody
                                )
                            )
                        }
                    }
                    return
                } else {
                    // Only status 570 is retried, with a growing delay
                    if (response.code() == 570) {
                        // This is the same limit as in run(): the 570 at tryCount equal to
                        // maxAttempts is reported instead of waiting.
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
                        // Each wait grows by the multiplier: initialDelay 1000 and multiplier 2
                        // give 2000 ms, then 4000 ms.
                        delayTime =
                            (delayTime * requestInfo.retryConfig!!.multiplier).toLong()
                        tryCount++
                        continue // Continue the loop to retry
                    } else {
                        // Any other unsuccessful status is wrapped as ErrorResponse and reported
                        // once, without retrying.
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
                // This catches errors from reading the body, from parsing and from the callbacks
                // themselves, and reports them to onError.
                RioLogger.log("RioCloudObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    onError?.invoke(e)
                }
                return
            }
        }
    }
}
