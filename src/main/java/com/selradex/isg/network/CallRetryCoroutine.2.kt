package com.selradex.isg.network

import com.selradex.isg.response.LoginValidateResponse
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.CallOptions
import unnamed.CallPreparer
import unnamed.CloudCallRequest
import unnamed.CloudCallResponse
import unnamed.CloudObject
import unnamed.RequestExecutor
import unnamed.RequestType
import unnamed.RioLogger

/**
 * Runs one cloud call with retries. Each outcome returns after handing a result to a callback on
 * Dispatchers.Main. retryConfig must be non-null.
 */
internal class CallRetryCoroutine<R : Any>(
    private val retryPolicy: CallOptions,
    private val requestBuilder: CloudObject,
    private val failureCallback: ((Throwable?) -> Unit)?,
    private val successCallback: ((CloudCallResponse<R>) -> Unit)?
) {

    suspend fun invoke(scope: CoroutineScope) {
        // The first wait already includes one rate step: baseDelay 100 with rate 2 waits 200, then
        // 400, then 800.
        var delayMillis = (retryPolicy.retryConfig!!.baseDelay * retryPolicy.retryConfig!!.rate).toLong()
        // The range 0..retryCount is inclusive, so retryCount 3 allows up to 4 requests.
        val attempt = retryPolicy.retryConfig!!.retryCount

        (0..attempt).forEach { currentTryCount ->
            RioLogger.log("RioCloudObject.call current try count: $currentTryCount")
            // Failures from prepare or execute are never retried and go straight to
            // ThrowableCoroutine.
            val result = runCatching {
                CallPreparer.prepare()
                RequestExecutor.execute(RequestType.CALL, CloudCallRequest(requestBuilder.params, retryPolicy))
            }
            if (result.isSuccess) {
                // Errors from reading or parsing the body, or thrown by the success callback
                // itself, also reach failureCallback.
                try {
                    val response = result.getOrNull()
                    if (response == null) {
                        withContext(Dispatchers.Main) { NullBodyErrorCoroutine(failureCallback).invoke() }
                        return
                    }
                    if (response.isSuccessful) {
                        val type: Type? = if (retryPolicy.responseType != null) retryPolicy.responseType else LoginValidateResponse::class.java
                        // The body is read here, before switching to Main.
                        val body = response.body()?.string()
                        withContext(Dispatchers.Main) { SuccessCallbackCoroutine(successCallback, response, type, body).invoke() }
                        return
                    }
                    // Only status 570 is retried. Any other unsuccessful code fails at once.
                    if (response.code() == 570) {
                        // On the last attempt there is no further delay, and the 570 response is
                        // reported.
                        if (currentTryCount == retryPolicy.retryConfig!!.retryCount) {
                            RioLogger.log("RioCloudObject.call reached max retry count = ${currentTryCount} and return exception")
                            withContext(Dispatchers.Main) { RetryExhaustedCoroutine(failureCallback, response).invoke() }
                            return
                        }
                        RioLogger.log("RioCloudObject.call delay($delayMillis millisecond) for attempt new request")
                        delay(delayMillis)
                        // each retry waits longer by the configured rate
                        delayMillis = (delayMillis * retryPolicy.retryConfig!!.rate).toLong()
                    } else {
                        withContext(Dispatchers.Main) { HttpErrorCoroutine(failureCallback, response).invoke() }
                        return
                    }
                } catch (e: Exception) {
                    RioLogger.log("RioCloudObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) { ExceptionCoroutine(failureCallback, e).invoke() }
                    return
                }
            } else {
                val t = result.exceptionOrNull()
                RioLogger.log("RioCloudObject.call exception: ${t?.message}")
                withContext(Dispatchers.Main) { ThrowableCoroutine(failureCallback, t).invoke() }
                return
            }
        }
    }
}
