package com.selradex.isg.network

import com.selradex.isg.response.FlightTrackResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends one request, retrying only on HTTP 570, and delivers the result to a callback on the main
 * thread.
 */
internal class RetryCallCoroutine(
    private val requestConfig: RequestConfig,
    private val serviceProvider: ServiceProvider,
    private val onError: ((Any?) -> Unit)?,
    private val onSuccess: ((Any?) -> Unit)?
) {
    /**
     * Counts the retries already made; the first request runs with 0.
     */
    private var currentTry = 0
    private var maxTry = 0
    private var renewDelay: Long = 0L

    suspend fun run() {
        val retryPolicy = requestConfig.retryPolicy
        // This is the first retry delay in milliseconds. For example, factor 2 and baseDelay 500
        // give 1000 ms.
        renewDelay = (retryPolicy.factor * retryPolicy.baseDelay).toLong()
        maxTry = retryPolicy.maxAttempts
        // A negative maxAttempts sends no request and invokes neither callback.
        if (maxTry < 0) return

        while (true) {
            RioLogger.log("RioCloudObject.call current try count: $currentTry")
            val result = runCatching {
                // The readiness wait sits inside runCatching, so its failure reaches onError
                // through ThrowableDispatch.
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
                            val responseType: Type = requestConfig.responseType
                                ?: FlightTrackResponse::class.java
                            // The body is read here on the IO dispatcher, before the switch to
                            // Main.
                            val responseBodyString = response.body()?.string()
                            withContext(Dispatchers.Main) {
                                SuccessDispatch(
                                    callback = onSuccess,
                                    response = response,
                                    responseType = responseType,
                                    responseBodyString = responseBodyString
                                ).run()
                            }
                            break
                        } else {
                            // 570 is retried with a growing delay until maxAttempts is reached
                            if (response.code() == 570) {
                                // With maxAttempts 2 the request is sent at most three times, with
                                // currentTry 0, 1 and 2, and the third 570 is reported as an
                                // error.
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
                                        (renewDelay.toDouble() * requestConfig.retryPolicy.baseDelay).toLong()
                                    if (temp == maxTry) break
                                }
                            } else {
                                // Any other unsuccessful code is reported at once and never
                                // retried.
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
                        // A null Response is reported as a missing body rather than as an HTTP
                        // error.
                        withContext(Dispatchers.Main) {
                            NullBodyDispatch(callback = onError).run()
                        }
                        break
                    }
                } catch (e: Exception) {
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
}
