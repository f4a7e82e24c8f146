/*
 * Runs one configured request with retries and reports exactly one outcome per call, either to
 * onSuccess or to onError, on Dispatchers.Main. Each attempt prepares and executes the request,
 * then sorts the result into one of five cases: thrown exception, null response, success, status
 * 570 or any other status. Only status 570 leads to another attempt, after a delay that grows by a
 * fixed multiplier each time. Every other case invokes a callback and returns. retryPolicy must be
 * non-null, or the first !! throws before any attempt.
 */
package com.selradex.isg.network

import com.selradex.isg.response.FlightTrackResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import unnamed.CallConfig
import unnamed.CallExecutor
import unnamed.CallPreparer
import unnamed.CallRequest
import unnamed.CallType
import unnamed.CloudClient
import unnamed.JwtUtils
import unnamed.Logger
import unnamed.ResponseEnvelope
import unnamed.RioError

internal suspend fun CoroutineScope.callWithRetry(
        requestConfig: CallConfig,
        requestPolicy: CloudClient,
        onError: ((Throwable?) -> Unit)?,
        onSuccess: ((ResponseEnvelope<Any?>) -> Unit)?
) {
    // The first wait already includes one multiplier: with baseDelay 1000 and multiplier 2, the
    // waits are 2000 ms, then 4000 ms.
    var delay = (requestConfig.retryPolicy!!.baseDelay * requestConfig.retryPolicy!!.multiplier).toLong()
    var responseException: Throwable?

    for (i in 0..requestConfig.retryPolicy!!.maxRetries) {
        // The range is inclusive, so maxRetries 3 allows up to four attempts, with i running from
        // 0 to 3.
        Logger.log("RioCloudObject.call current try count: $i")

        // Any Throwable from preparing or executing becomes a failure instead of propagating, and
        // that failure is reported without a retry.
        val apiResponse: Result<Response<*>> =
                try {
                    CallPreparer.prepare()

                    Result.success(CallExecutor.execute(CallType.CALL, RequestHolder(requestPolicy.client, requestConfig)))
                } catch (th: Throwable) {
                    Result.failure(th)
                }

        if (apiResponse.isFailure) {
            responseException = apiResponse.exceptionOrNull()
            Logger.log("RioCloudObject.call exception: ${responseException?.message}")

            // The callbacks are optional; when the matching one is null, the outcome is dropped.
            withContext(Dispatchers.Main) { onError?.invoke(responseException) }

            return
        }

        try {
            val response = apiResponse.getOrNull()
            if (response == null) {
                withContext(Dispatchers.Main) { onError?.invoke(null) }

                return
            } else if (response.isSuccessful) {
                // Without a configured responseType, the body is parsed as FlightTrackResponse; a
                // body that is not a ResponseBody makes the cast throw, and the catch below
                // reports it.
                val responseType = requestConfig.responseType ?: FlightTrackResponse::class.java
                val responseBody = response.body() as ResponseBody?
                val responseJson = responseBody?.string()

                withContext(Dispatchers.Main) {
                    onSuccess?.invoke(
                            ResponseEnvelope(
                                    headers = response.headers(),
                                    code = response.code(),
                                    body = JwtUtils.parseJson(responseType, responseJson),
                                    rawBody = responseJson
                            )
                    )
                }

                return
            } else if (response.code() == 570) { // retried until the attempt limit
                // On the last attempt, a 570 is reported as a RioError carrying the error body
                // instead of waiting again.
                if (i == requestConfig.retryPolicy!!.maxRetries) {
                    Logger.log("RioCloudObject.call reached max retry count = $i and return exception")

                    withContext(Dispatchers.Main) {
                        onError?.invoke(
                                RioError(
                                        headers = response.headers(),
                                        code = response.code(),
                                        body = response.errorBody()?.string()
                                )
                        )
                    }

                    return
                } else {
                    Logger.log("RioCloudObject.call delay($delay millisecond) for attempt new request")
                    delay(delay)
                    // The delay is multiplied after each wait and truncated to a whole
                    // millisecond.
                    delay = (delay * requestConfig.retryPolicy!!.multiplier).toLong()
                }
            } else {
                // Any other unsuccessful status is reported at once, with no retry.
                withContext(Dispatchers.Main) {
                    onError?.invoke(
                            RioError(
                                    headers = response.headers(),
                                    code = response.code(),
                                    body = response.errorBody()?.string()
                            )
                    )
                }

                return
            }
        } catch (e: Exception) {
            // The catch also covers a throw from inside onSuccess, so onError can then be called
            // after onSuccess.
            Logger.log("RioCloudObject.call exception: ${e.message}")

            withContext(Dispatchers.Main) { onError?.invoke(e) }

            return
        }
    }
}
