/*
 * Gives one small set of client types and helpers many interchangeable names. The type aliases
 * collapse onto a few types: SuccessResponse, ErrorResponse, Logger, RequestConfig, RetryStrategy,
 * RequestPolicy, CallType and RequestHolder. The objects and functions do their work by a one-line
 * forward to RequestGate.awaitReady, the imported request executor, JwtUtils.parseJson or a
 * Continuation resume, so code written against any of the names runs the same path. No state is
 * held here.
 */
package unnamed

import com.selradex.isg.network.RequestExecutor as Executor
import com.selradex.isg.network.RequestGate
import com.selradex.isg.network.RequestHolder
import com.selradex.isg.network.RequestPolicy
import com.selradex.isg.network.RioApi
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/*
 * The client's call routine under the other names its copies use: each name stands for the one
 * thing CallLauncher uses (Logger, RequestGate, RequestExecutor, RequestConfig, RetryStrategy,
 * RequestPolicy, ErrorResponse, JwtUtils.parseJson).
 */

/** A successful answer: headers, status, the parsed body and the raw text. */
@Suppress("UNCHECKED_CAST")
class SuccessResponse<T>(val headers: Headers, val code: Int, body: T?, val rawBody: String? = null) {
    /**
     * The cast to T is not checked at runtime, so body holds whatever the constructor received,
     * null included; a wrong type shows up only where a caller uses the value.
     */
    val body: T = body as T

    /**
     * body() and data both return this same stored value.
     */
    fun body(): T = body
    val data: T get() = body
}

/**
 * An alias is only a second name: a CloudResponse<String> and an ApiResult<String> are the same
 * type and can be passed for each other.
 */
typealias CloudResponse<T> = SuccessResponse<T>
typealias ServiceResponse<T> = SuccessResponse<T>
typealias RioResponse<T> = SuccessResponse<T>
typealias CallResponse<T> = SuccessResponse<T>
typealias SuccessBody<T> = SuccessResponse<T>
typealias ResponseEnvelope<T> = SuccessResponse<T>
typealias CloudCallResponse<T> = SuccessResponse<T>
typealias ApiResponse<T> = SuccessResponse<T>
typealias ApiResult<T> = SuccessResponse<T>

typealias ErrorResponse = com.selradex.isg.network.ErrorResponse
typealias ErrorResponseException = com.selradex.isg.network.ErrorResponse
typealias CloudHttpException = com.selradex.isg.network.ErrorResponse
typealias RioError = com.selradex.isg.network.ErrorResponse
typealias RioErrorResponse = com.selradex.isg.network.ErrorResponse
typealias CallError = com.selradex.isg.network.ErrorResponse
typealias CloudErrorResponse = com.selradex.isg.network.ErrorResponse
typealias ServiceErrorResponse = com.selradex.isg.network.ErrorResponse

typealias RioLogger = com.selradex.isg.network.Logger
typealias CloudLogger = com.selradex.isg.network.Logger
typealias CallLogger = com.selradex.isg.network.Logger
typealias Logger = com.selradex.isg.network.Logger

typealias CallRequest = RequestConfig
typealias CallConfig = RequestConfig
typealias CallOptions = RequestConfig
typealias CloudCallOptions = RequestConfig
typealias CloudCallRequest = RequestConfig
typealias RequestInfo = RequestConfig
typealias RetryPolicy = RetryStrategy

typealias CallSource = RequestPolicy
typealias CloudObject = RequestPolicy
typealias CloudObjectInfo = RequestPolicy
typealias CloudFunction = RequestPolicy
typealias CloudClient = RequestPolicy
typealias RetryState = RequestPolicy
typealias CallSettings = RequestPolicy
typealias ClientInfo = RequestPolicy

typealias CallType = com.selradex.isg.network.CallType
typealias RequestType = com.selradex.isg.network.CallType
typealias RequestAction = com.selradex.isg.network.CallType
typealias CallParams = RequestHolder
typealias CloudCallPayload = RequestHolder
typealias RequestArgs = RequestHolder
typealias ExecutionRequest = RequestHolder

/** The gate before each try, under the copies' names. */
object CallPreparer {
    /**
     * instance returns the object itself, so CallPreparer.instance.prepare() and
     * CallPreparer.prepare() do the same thing.
     */
    val instance get() = this
    /**
     * The four gate objects here all suspend in the same RequestGate.awaitReady.
     */
    suspend fun prepare() = RequestGate.awaitReady()
}

object RequestPreparer {
    val instance get() = this
    suspend fun prepare() = RequestGate.awaitReady()
}

object RequestThrottle {
    suspend fun acquire() = RequestGate.awaitReady()
}

object Yielder {
    suspend fun yieldNow() = RequestGate.awaitReady()
}

/** The sender, under the copies' names. */
object RequestExecutor {
    /**
     * The imported executor is aliased to Executor because this object's own name would otherwise
     * shadow it; the five sender objects all end in the same execute call.
     */
    suspend fun execute(type: com.selradex.isg.network.CallType, requestModel: RequestHolder): Response<ResponseBody> = Executor.execute(type, requestModel)
}

object CallExecutor {
    suspend fun execute(type: com.selradex.isg.network.CallType, holder: RequestHolder): Response<ResponseBody> = Executor.execute(type, holder)
}

object CloudRequestExecutor {
    val instance get() = this
    suspend fun execute(type: com.selradex.isg.network.CallType, holder: RequestHolder): Response<ResponseBody> = Executor.execute(type, holder)
}

object CloudRequestService {
    suspend fun request(type: com.selradex.isg.network.CallType, holder: RequestHolder): Response<ResponseBody> = Executor.execute(type, holder)
}

object RioNetwork {
    val instance get() = this
    suspend fun request(type: com.selradex.isg.network.CallType, holder: RequestHolder): Response<ResponseBody> = Executor.execute(type, holder)
}

/** The body parser, under the copies' names. */
fun <T> parseJson(type: Type, body: String?): T? = JwtUtils.parseJson(type, body)
fun <T> fromJson(type: Type, body: String?): T? = JwtUtils.parseJson(type, body)
/**
 * The JVM name is needed because this extension and the top-level fromJson(type, body) above would
 * otherwise compile to the same static method taking a Type and a String.
 */
@JvmName("typeFromJson")
fun <T> Type.fromJson(body: String?): T? = JwtUtils.parseJson(this, body)

object BodyParser {
    fun <T> parse(type: Type, body: String?): T? = JwtUtils.parseJson(type, body)
}

object ResponseParser {
    /**
     * Unlike the other parsers this returns Any?, leaving the cast to the caller.
     */
    fun parse(type: Type, body: String?): Any? = JwtUtils.parseJson(type, body)
}

object JsonMapper {
    fun <T> fromJson(type: Type, body: String?): T? = JwtUtils.parseJson(type, body)
}

/** Resuming a suspended call, under the copies' names. */
@JvmName("continuationResumeWithError")
fun <T> Continuation<T>.resumeWithError(e: Throwable?) = resumeWithException(e ?: NullPointerException())
/**
 * The extension replaces a null throwable with a NullPointerException so resumeWithException
 * always gets a value; it carries its own JVM name because it and this two-argument function would
 * otherwise compile to the same signature.
 */
fun <T> resumeWithError(continuation: Continuation<T>, e: Throwable?) = continuation.resumeWithError(e)

object ContinuationHelper {
    fun <T> resumeWithError(continuation: Continuation<T>, e: Throwable?) = continuation.resumeWithError(e)
}

object ContinuationResumer {
    fun <T> resume(continuation: Continuation<T>, value: T) = continuation.resume(value)
    /**
     * Goes through resumeWithError, so a null e resumes with a NullPointerException.
     */
    fun <T> resumeWithException(continuation: Continuation<T>, e: Throwable?) = continuation.resumeWithError(e)
}

object ContinuationUtils {
    fun <T> resumeValue(continuation: Continuation<T>, value: T) = continuation.resume(value)
}

typealias CallSpec = RequestPolicy
typealias UpdateTokenRequest = RequestConfig
typealias CloudCall = RequestHolder
