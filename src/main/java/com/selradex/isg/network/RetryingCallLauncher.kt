/*
 * Runs one backend call on the IO dispatcher and hands its outcome to onError or onSuccess on the
 * main thread. launch starts an async block that builds a RetryingCallCoroutine from the same four
 * values and runs it. That object keeps the try counters and the current wait in mutable fields
 * across loop turns. Each try prepares the request, sends it through RioNetwork, then picks one
 * path by outcome: a thrown error, a null response, a success, status 570, or any other status.
 * Only a 570 below the limit waits and loops.
 */
package com.selradex.isg.network

import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import unnamed.CloudCallPayload
import unnamed.CloudCallRequest
import unnamed.CloudObjectInfo
import unnamed.RequestAction
import unnamed.RequestPreparer
import unnamed.RioErrorResponse
import unnamed.RioLogger
import unnamed.RioNetwork

class RetryingCallLauncher(
    private val requestConfig: CloudCallRequest,
    private val requestPolicy: CloudObjectInfo,
    private val onError: ((Any) -> Unit)?,
    private val onSuccess: ((Any) -> Unit)?
) {
    /**
     * Returns at once and drops the Deferred from async, so the outcome reaches the caller only
     * through the callbacks.
     */
    fun launch(scope: CoroutineScope) {
        // Callbacks switch to Dispatchers.Main; the request itself stays on IO.
        scope.async(Dispatchers.IO) {
            RetryingCallCoroutine(
                requestConfig = requestConfig,
                requestPolicy = requestPolicy,
                onError = onError,
                onSuccess = onSuccess
            ).invoke()
        }
    }

    private class RetryingCallCoroutine(
        private val requestConfig: CloudCallRequest,
        private val requestPolicy: CloudObjectInfo,
        private val onError: ((Any) -> Unit)?,
        private val onSuccess: ((Any) -> Unit)?
    ) {
        /**
         * Taken from the retry config before the loop, and read by the loop's while condition.
         */
        private var maxRetries = 0
        /**
         * The number of the try being sent, starting at 0; it is logged and compared with
         * maxRetryCount to find the last try.
         */
        private var currentTry: Int = 0
        private var retryDelay = 0L
        /**
         * Set at the top of each turn and copied into currentTry only after a 570 wait.
         */
        private var nextTry: Int = 0
        /**
         * The number of the last try that got a 570 and waited. With maxRetryCount 2, tries 0 and
         * 1 wait and try 2 reports the error: three requests.
         */
        private var lastTry: Int = 0

        suspend fun invoke() {
            // retryConfig must be non-null; otherwise this throws before any request or callback.
            val retryOptions = requestConfig.retryConfig()!!
            // The first wait is already scaled once, e.g. baseDelay 100 and multiplier 2 give
            // waits of 200, 400, 800 ms.
            retryDelay = (retryOptions.baseDelay() * retryOptions.delayMultiplier).toLong()
            maxRetries = retryOptions.maxRetryCount

            // A negative retry count returns before any request, and neither callback is invoked.
            if (maxRetries < 0) {
                return
            }

            // Only a 570 response loops; every other outcome returns after one callback. lastTry
            // stays below maxRetries, so the loop ends through a return, after at most maxRetries
            // + 1 requests.
            do {
                // With baseDelay 100 and multiplier 2, two 570 answers followed by a success wait
                // 200 and then 400 ms before the third request.
                nextTry = currentTry + 1
                RioLogger.instance.log("RioCloudObject.call current try count: $currentTry")

                val response: retrofit2.Response<*>?
                try {
                    // Preparation runs again before every retry.
                    RequestPreparer.instance.prepare()
                    response = RioNetwork.instance.request(
                        RequestAction.CALL,
                        CloudCallPayload(requestPolicy.target, requestConfig)
                    )
                } catch (e: Throwable) {
                    // Any Throwable from preparing or sending, an Error included, ends the call on
                    // its first occurrence, without retry.
                    RioLogger.instance.log("RioCloudObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) { ThrowableCallback.run(onError, e) }
                    return
                }

                // Catches only Exception, including one thrown by onSuccess or onError inside the
                // withContext blocks below; such an exception is then handed to onError.
                try {
                    if (response == null) {
                        // A null response ends the call through NullBodyErrorCoroutine with
                        // onError, and is not retried.
                        withContext(Dispatchers.Main) { NullBodyErrorCoroutine(onError).run() }
                        return
                    } else {
                        if (response.isSuccessful) {
                            // Without a declared response type, the body is parsed as a List.
                            val typeOfT: Type = requestConfig.responseType ?: List::class.java
                            // The body text is read here, still on IO, so the main thread gets a
                            // finished String; a missing body gives null.
                            val responseBodyJson =
                                (response.body() as ResponseBody?)?.string()
                            withContext(Dispatchers.Main) {
                                // The response, the chosen type and the raw text go to
                                // SuccessResponseCallback, which runs on the main thread.
                                SuccessResponseCallback<Any?>(onSuccess, response, typeOfT, responseBodyJson).call()
                            }
                            return
                        } else if (response.code() == 570) {
                            // 570 is retried with a growing delay until the retry limit is reached
                            if (currentTry == retryOptions.maxRetryCount) {
                                RioLogger.instance.log("RioCloudObject.call reached max retry count = $currentTry and return exception")
                                // At the limit the 570 answer itself goes to onError, with its
                                // error body as the message, or "HTTP 570" when there is none.
                                withContext(Dispatchers.Main) { ErrorResponseCallback.run(onError, response) }
                                return
                            } else {
                                RioLogger.instance.log("RioCloudObject.call delay($retryDelay millisecond) for attempt new request")
                                // Wait first, then advance the counters, then grow the wait, so
                                // each later try waits one multiplier step longer than the one
                                // before.
                                delay(retryDelay)
                                lastTry = currentTry
                                currentTry = nextTry
                                retryDelay = (retryDelay * retryOptions.delayMultiplier).toLong()

                            }
                        } else {
                            // Any other unsuccessful status is reported once through onError,
                            // without retry.
                            withContext(Dispatchers.Main) { UnsuccessfulResponseCallback.run(onError, response) }
                            return
                        }
                    }
                } catch (e: Exception) {
                    RioLogger.instance.log("RioCloudObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) { ExceptionCallback.run(onError, e) }
                    return
                }
            } while (lastTry != maxRetries)
        }

        /**
         * Used only for the 570 at the limit; it reads the error body once with string().
         */
        private object ErrorResponseCallback : ErrorCallback {
            override suspend fun run(onError: ((Any) -> Unit)?, response: retrofit2.Response<*>) {
                onError?.invoke(
                    RioErrorResponse(
                        response.headers(), response.code(), response.errorBody()?.string()
                    )
                )
            }
        }

        /**
         * Builds the same RioErrorResponse as ErrorResponseCallback, for any unsuccessful status
         * other than 570.
         */
        private object UnsuccessfulResponseCallback : ErrorCallback {
            override suspend fun run(onError: ((Any) -> Unit)?, response: retrofit2.Response<*>) {
                onError?.invoke(
                    RioErrorResponse(
                        response.headers(), response.code(), response.errorBody()?.string()
                    )
                )
            }
        }
        /**
         * Handles exceptions thrown while a response is handled, callbacks included.
         */
        private object ExceptionCallback : ErrorCallback {
            override suspend fun run(onError: ((Any) -> Unit)?, e: Exception) {
                onError?.invoke(e)
            }
        }
        /**
         * Handles failures of RequestPreparer or RioNetwork before any response exists.
         */
        private object ThrowableCallback : ErrorCallback {
            override suspend fun run(onError: ((Any) -> Unit)?, e: Throwable) {
                onError?.invoke(e)
            }
        }
        /**
         * The overloads default to no-ops, so each object overrides only the one it handles;
         * overload resolution picks the most specific argument type.
         */
        private interface ErrorCallback {
            suspend fun run(onError: ((Any) -> Unit)?, response: retrofit2.Response<*>) {}
            suspend fun run(onError: ((Any) -> Unit)?, e: Exception) {}
            suspend fun run(onError: ((Any) -> Unit)?, e: Throwable) {}

        }
    }
}
