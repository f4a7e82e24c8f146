/*
 * Runs one cloud call on the IO dispatcher, retries HTTP 570 responses with exponential backoff,
 * and reports the outcome through the error or success callback on the Main dispatcher. Each
 * attempt prepares and executes the request, then branches on a thrown failure, a missing
 * response, success, 570, or any other code. Every branch except a 570 below the retry limit
 * returns.
 */
package com.selradex.isg.network

import com.selradex.isg.response.LoginValidateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.CallPreparer
import unnamed.CloudCallOptions
import unnamed.CloudCallRequest
import unnamed.CloudLogger
import unnamed.CloudObject
import unnamed.CloudRequestExecutor
import unnamed.CloudResponse
import unnamed.RequestType

internal class CloudCallLauncher(
    private val callConfig: CloudCallOptions,
    private val requestPolicy: CloudObject,
    private val errorCallback: ((Throwable) -> Unit)?,
    private val successCallback: ((CloudResponse<*>) -> Unit)?
) {
    fun CoroutineScope.start() = async(Dispatchers.IO) {
        val retryConfig = callConfig.retryConfig()!!
        // The first wait already includes one multiplier step, so baseDelay 500 and multiplier 2
        // give waits of 1000, 2000 and then 4000 ms.
        var backOffTime = (retryConfig.baseDelay() * retryConfig.multiplier()).toLong()
        val maxRetryCount = retryConfig.maxRetryCount
        // A negative limit makes no request and calls neither callback.
        if (maxRetryCount < 0) return@async
        var tryCount = 0
        // Responses with code 570 are retried after a growing delay until the retry limit is reached.
        do {
            CloudLogger.instance.log("RioCloudObject.call current try count: $tryCount")
            // Failures in preparing or executing are captured here, so they end the call through
            // errorCallback instead of escaping the async block.
            val result = kotlin.runCatching {
                CallPreparer.instance.prepare()
                CloudRequestExecutor.instance.execute(
                    RequestType.CALL,
                    RequestHolder(requestPolicy.requestParams(), callConfig)
                )
            }
            result.onFailure { e ->
                CloudLogger.instance.log("RioCloudObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) { errorCallback?.invoke(e) }
                return@async
            }
            // Exceptions thrown inside this block end the call through errorCallback, including
            // those from parsing the body or from a success callback that throws.
            try {
                // A null result is reported as a NullBodyException.
                val response = result.getOrNull() ?: run {
                    withContext(Dispatchers.Main) { NullBodyErrorCallback(errorCallback).invoke() }
                    return@async
                }

                if (response.isSuccessful) {
                    // If no responseType is configured, the body is parsed as
                    // LoginValidateResponse.
                    val type = callConfig.responseType ?: LoginValidateResponse::class.java
                    // The body is read here on the IO dispatcher, before the switch to Main.
                    val body = response.body()?.string()
                    withContext(
                        Dispatchers.Main
                    ) { SuccessResultCallback(successCallback, response, type, body).invoke() }
                    return@async
                } else if (response.code() == 570) {
                    // With maxRetryCount 2, attempts run at tryCount 0, 1 and 2, so a third 570 is
                    // reported as an HTTP error.
                    if (tryCount == callConfig.retryConfig()!!.maxRetryCount) {
                        CloudLogger.instance.log("RioCloudObject.call reached max retry count = $tryCount and return exception")
                        withContext(Dispatchers.Main) { HttpErrorCallback(errorCallback, response).invoke() }
                        return@async
                    } else {
                        CloudLogger.instance.log("RioCloudObject.call delay($backOffTime millisecond) for attempt new request")
                        delay(backOffTime)
                        tryCount++
                        backOffTime = (backOffTime * callConfig.retryConfig()!!.multiplier()).toLong()
                    }
                } else {
                    withContext(Dispatchers.Main) { HttpErrorCallback(errorCallback, response).invoke() }
                    return@async
                }
            } catch (e: java.lang.Exception) {
                CloudLogger.instance.log("RioCloudObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) { errorCallback?.invoke(e) }
                return@async
            }
        } while (tryCount <= maxRetryCount)
    }
}
