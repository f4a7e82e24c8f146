/*
 * Gives the shared request, retry and target types the several names that this package's call
 * routines use, so that each routine builds on one set of real types. The three call entry points,
 * RioServiceManagerCallRequest, RioService.CallRetryCoroutine and callInBackground, all end in
 * launchAndWait. launchAndWait runs CallLauncher inside coroutineScope, so it returns only after
 * the coroutines started in that scope have finished. RateLimiter and ServiceInitializer only wait
 * on RequestGate, and RioServiceApi forwards to RequestExecutor.
 */
package com.selradex.isg.network

import okhttp3.ResponseBody
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

/*
 * The client's call routine under the other names its copies in this package use: each name
 * stands for the one thing CallLauncher uses.
 */

typealias RequestConfig = unnamed.RequestConfig
/**
 * RioLogger.instance resolves to Logger's instance property, which returns the Logger object
 * itself.
 */
typealias RioLogger = Logger
typealias RioErrorResponse = ErrorResponse
typealias HttpErrorInfo = ErrorResponse
/**
 * Fixes the type argument to Any?, unlike the generic aliases below.
 */
typealias SuccessResponse = unnamed.SuccessResponse<Any?>
typealias ServiceProvider = RequestPolicy
typealias CallPolicy = RequestPolicy
typealias RequestType = CallType
typealias ServiceRequest = RequestHolder

fun RequestPolicy.endpoint(): RioApi = target
fun RequestPolicy.request(): RioApi = target

/**
 * acquire does no counting of its own: it only runs RequestGate's ready step, and returns at once
 * when none is set.
 */
object RateLimiter {
    suspend fun acquire() = RequestGate.awaitReady()
}

object ServiceInitializer {
    suspend fun awaitReady() = RequestGate.awaitReady()
}

/**
 * Forwards the call type and holder unchanged to RequestExecutor.
 */
object RioServiceApi {
    suspend fun <T> execute(requestType: CallType, serviceRequest: RequestHolder): Response<ResponseBody> =
        RequestExecutor.execute(requestType, serviceRequest)
}

typealias ServiceResponse<T> = unnamed.SuccessResponse<T>
typealias ApiResult<T> = unnamed.SuccessResponse<T>
typealias RioResponse<T> = unnamed.SuccessResponse<T>

/** The answer of a create call: the new instance. */
class InstanceResult(val response: Instance?) {
    class Instance(val instanceId: String)
}

/** Runs a call through CallLauncher and waits for it; its outcome goes to the callbacks. */
private suspend fun launchAndWait(
    config: RequestConfig,
    policy: RequestPolicy,
    onError: ((Throwable) -> Unit)?,
    onSuccess: ((unnamed.SuccessResponse<Any?>) -> Unit)?
) = coroutineScope {
    // The error value must be a Throwable and the success value a SuccessResponse, or the cast
    // throws ClassCastException inside the callback.
    @Suppress("UNCHECKED_CAST")
    CallLauncher(config, policy, { onError?.invoke(it as Throwable) }, { onSuccess?.invoke(it as unnamed.SuccessResponse<Any?>) })
        .invoke(this)
}

class RioServiceManagerCallRequest(
    private val clientId: RequestPolicy,
    private val request: RequestConfig,
    private val successCallback: ((RioResponse<Any?>) -> Unit)?,
    private val errorCallback: ((Throwable) -> Unit)?
) {
    /**
     * launchAndWait takes the error callback before the success one, the reverse of this
     * constructor's order.
     */
    suspend operator fun invoke() = launchAndWait(request, clientId, errorCallback, successCallback)
}

object RioService {
    fun getInstance() = this

    /**
     * Only the body reaches onSuccess, and the cast to the erased T is unchecked, so a wrong type
     * fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> CallRetryCoroutine(
        requestInfo: RequestConfig,
        callSpec: RequestPolicy,
        onSuccess: ((T?) -> Unit)?,
        onError: ((Throwable?) -> Unit)?
    ) = launchAndWait(requestInfo, callSpec, onError, { onSuccess?.invoke(it.body as T?) })
}

/** A call whose answer is parsed to the converter's type. */
suspend fun callInBackground(
    call: RequestHolder,
    converter: java.lang.reflect.Type,
    onSuccess: (unnamed.SuccessResponse<*>?) -> Unit,
    onError: (Throwable?) -> Unit
) {
    // Sets the type on the holder's own config, so later calls with the same RequestHolder keep
    // this converter.
    call.config.responseType = converter
    launchAndWait(call.config, RequestPolicy(call.target), onError, onSuccess)
}

/** A request's retry settings and answer type under the copies' names. */
val RequestConfig.retry: unnamed.RetryStrategy? get() = retryStrategy
/**
 * Throws NullPointerException when no retry strategy is set, unlike retry, retryConfig and
 * retryConfig(), which return null.
 */
val RequestConfig.retryPolicy: unnamed.RetryStrategy get() = retryStrategy!!
val RequestConfig.retryConfig: unnamed.RetryStrategy? get() = retryStrategy
fun RequestConfig.retryConfig(): unnamed.RetryStrategy? = retryStrategy
fun RequestConfig.classType(): java.lang.reflect.Type? = responseType

val unnamed.RetryStrategy.multiplier: Double get() = delayMultiplier
val unnamed.RetryStrategy.factor: Double get() = delayMultiplier
val unnamed.RetryStrategy.rate: Double get() = delayMultiplier
/**
 * baseDelay exists both as a property and as a function; RetryingCallLauncher calls the function
 * form.
 */
val unnamed.RetryStrategy.baseDelay: Long get() = initialDelay
val unnamed.RetryStrategy.maxRetries: Int get() = maxRetryCount
val unnamed.RetryStrategy.maxAttempts: Int get() = maxRetryCount
val unnamed.RetryStrategy.retryCount: Int get() = maxRetryCount
fun unnamed.RetryStrategy.baseDelay(): Long = initialDelay
fun unnamed.RetryStrategy.multiplier(): Double = delayMultiplier
fun unnamed.RetryStrategy.delayRate(): Double = delayMultiplier

/** Where a call goes, under the copies' names. */
val RequestPolicy.params: RioApi get() = target
/**
 * Each of these names returns the same RioApi target.
 */
val RequestPolicy.call: RioApi get() = target
val RequestPolicy.client: RioApi get() = target
val RequestPolicy.url: RioApi get() = target
fun RequestPolicy.params(): RioApi = target
fun RequestPolicy.requestParams(): RioApi = target

