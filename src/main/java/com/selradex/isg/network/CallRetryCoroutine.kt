package com.selradex.isg.network

import com.selradex.isg.response.BannerResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response

private suspend fun CoroutineScope.CallRetryCoroutine(
    callRequest: RequestConfig,
    payload: CallPolicy,
    errorCallback: ((Any?) -> Unit)?,
    successCallback: ((SuccessResponse) -> Unit)?
) {
    // The first wait is already initialDelay times multiplier, not initialDelay. For example,
    // initialDelay 1000 and multiplier 2 give waits of 2000, then 4000 ms. A null retry throws
    // here, outside any catch.
    var fromTime = (callRequest.retry!!.initialDelay * callRequest.retry!!.multiplier).toLong()

    val maxTry = callRequest.retry!!.maxRetries

    // A negative limit returns without a request or any callback.
    if (maxTry < 0) return
    // The range is inclusive, so maxTry + 1 attempts are made; maxTry 0 means a single request and
    // no wait.
    for (i in 0..maxTry) {
        RioLogger.log("RioCloudObject.call current try count: $i")

        val response = runCatching {
            RateLimiter.acquire()

            return@runCatching RequestExecutor.execute(
                type = RequestType.CALL,
                requestModel = CallRequest(
                    body = payload.request(),
                    header = callRequest
                )
            )
        }

        if (response.isFailure) {
            val throwable = response.exceptionOrNull()
            RioLogger.log("RioCloudObject.call exception: ${throwable?.message}")

            // Each exit reports through exactly one callback on the main thread, then breaks.
            withContext(Dispatchers.Main) {
                errorCallback?.invoke(throwable)
            }
            break
        }

        try {
            val result = response.getOrNull()

            if (result == null) {
                withContext(Dispatchers.Main) {
                    errorCallback?.invoke(NullPointerException())
                }
                break
            }

            if (result.isSuccessful) {
                val responseType = callRequest.responseType ?: BannerResponse::class.java
                // The body is read once and passed both parsed and raw, since a response body can
                // only be consumed once.
                val resultString = result.body()?.string()

                withContext(Dispatchers.Main) {
                    successCallback?.invoke(
                        SuccessResponse(
                            result.headers(),
                            result.code(),
                            JwtUtils.parse(responseType, resultString),
                            resultString
                        )
                    )
                }
                break
            } else {
                // 570 is retried with a growing delay until the retry limit is reached
                if (result.code() == 570) {
                    // On the last attempt a 570 is reported as an ErrorResponse instead of waiting
                    // again.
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
                        RioLogger.log("RioCloudObject.call delay($fromTime millisecond) for attempt new request")
                        delay(fromTime)
                        // toLong truncates each step, and a multiplier below 1 shrinks the wait.
                        fromTime = (fromTime * callRequest.retry!!.multiplier).toLong()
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
            RioLogger.log("RioCloudObject.call exception: ${ex.message}")

            withContext(Dispatchers.Main) {
                errorCallback?.invoke(ex)
            }
            break
        }
    }
}
