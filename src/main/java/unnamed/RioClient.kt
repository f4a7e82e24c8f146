/*
 * Turns RioRequest objects into backend calls. call captures the response type, send builds the
 * classes/ path and a RequestConfig, and launch adds headers, the authInit tag and the retry
 * settings before a CallLauncher runs on the client's scope. The constructor points the shared
 * RequestGate at ensureToken, which fetches an anonymous token under a mutex.
 */
package unnamed

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.selradex.isg.network.CallLauncher
import com.selradex.isg.network.RequestPolicy
import com.selradex.isg.network.RequestGate
import com.selradex.isg.network.RioApi
import com.selradex.isg.response.EmptyResponse
import com.selradex.rio.service.model.exception.TokenFailException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The backend's client. A call addresses service, instance id and endpoint under
 * {host}/projects/{projectId}/; it runs through CallLauncher (570 retried, outcome on the main
 * thread). The session token is kept in SessionPrefs: an anonymous one is fetched before the first
 * call, signInWithToken swaps it for a user's, signOut drops it.
 */
class RioClient(context: Context, private val projectId: String, private val language: String, private val config: RioConfig) {

    /**
     * The SupervisorJob keeps one failed call from cancelling the other running calls.
     */
    @PublishedApi
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The base URL plus /projects/ plus the id: a base X and an id p1 give X/projects/p1.
     */
    private val base = config.baseUrl + "/projects/" + projectId
    /**
     * Retrofit rejects a base URL without a trailing slash, and baseUrl trims it off, so one is
     * added back.
     */
    private val api: RioApi = Retrofit.Builder().baseUrl(config.baseUrl + "/").build().create(RioApi::class.java)
    private val tokenLock = Mutex()

    /**
     * SessionPrefs must be set up before the first token read; RequestGate.ready and
     * CloudProject.projectId are reached through their types, so a second RioClient replaces the
     * first one's values.
     */
    init {
        SessionPrefs.init(context)
        CloudProject.projectId = projectId
        RequestGate.ready = { ensureToken() }
    }

    val sessionState: SessionState
        get() {
            val token = SessionPrefs.readToken() ?: return SessionState.SIGNED_OUT
            // Only an explicit true from isAnonymous counts as anonymous; a null answer falls to
            // SIGNED_IN.
            return if (JwtUtils.isAnonymous(token) == true) SessionState.ANONYMOUS else SessionState.SIGNED_IN
        }

    inline fun <reified T> call(request: RioRequest<T>, noinline success: ((T) -> Unit)?, noinline error: ((Throwable) -> Unit)?) {
        // The reified T lets TypeToken keep the full generic type, such as List<String>, which
        // erasure would lose inside send.
        send(request, request.responseType ?: object : TypeToken<T>() {}.type, success, error)
    }

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T> send(request: RioRequest<T>, type: Type, success: ((T) -> Unit)?, error: ((Throwable) -> Unit)?) {
        // For service Flight: id 7 gives classes/Flight/instances/7, endpoint find alone gives
        // classes/Flight/methods/find, neither gives classes/Flight/instances, and both give
        // classes/Flight/instances/7/methods/find.
        val path = StringBuilder("classes/").append(request.service)
        if (request.id != null) path.append("/instances/").append(request.id)
        else if (request.endpoint == null) path.append("/instances")
        if (request.endpoint != null) path.append("/methods/").append(request.endpoint)
        val requestConfig = RequestConfig().apply {
            baseUrl = base
            this.path = path.toString()
            httpMethod = request.method
            body = request.body
            queries = request.queryMap ?: emptyMap<String, String>()
            responseType = type
        }
        // CallLauncher hands back a SuccessResponse; its body is unwrapped and cast unchecked to
        // T.
        launch(requestConfig, request.authInit, { success?.invoke((it as SuccessResponse<*>).body as T) }, error)
    }

    private fun launch(requestConfig: RequestConfig, authInit: Boolean, success: ((Any) -> Unit)?, error: ((Throwable) -> Unit)?) {
        val headers = HashMap<String, String>()
        headers["Accept-Language"] = language
        headers["Content-Type"] = "application/json"
        requestConfig.headers = headers
        // The AUTH_INIT tag is set only for authInit requests; signInWithToken always passes true.
        requestConfig.tag = if (authInit) AUTH_INIT else null
        requestConfig.retryStrategy = config.retryStrategy
        CallLauncher(requestConfig, RequestPolicy(api), { error?.invoke(it as Throwable) }, success).invoke(scope)
    }

    /** Fetches an anonymous token when the client holds none. */
    private suspend fun ensureToken() = tokenLock.withLock {
        // Checked again under the lock, so callers that waited behind the first fetch find its
        // token and return without a second request.
        if (SessionPrefs.readToken() != null) return@withLock
        val response = api.post("$base/auth/anonymous", mapOf("Accept-Language" to language), emptyMap(),
            "{}".toRequestBody("application/json".toMediaType()))
        val body = response.body()?.string()
        // Nothing is saved on failure, so the next ensureToken tries again; a 503 reads as
        // "anonymous token: HTTP 503".
        if (!response.isSuccessful || body == null) throw TokenFailException("anonymous token: HTTP ${response.code()}")
        SessionPrefs.saveToken(JsonSettings.instance.gson.fromJson(body, JsonObject::class.java).get("token").asString)
    }

    /** Swaps the session for the user's that the custom token names. */
    fun signInWithToken(token: String, callback: (Boolean, Throwable?) -> Unit) {
        val requestConfig = RequestConfig().apply {
            baseUrl = base
            path = "auth/token"
            body = mapOf("token" to token)
            responseType = JsonObject::class.java
        }
        launch(requestConfig, true, {
            SessionPrefs.saveToken(((it as SuccessResponse<*>).body as JsonObject).get("token").asString)
            callback(true, null)
        }, { callback(false, it) })
    }

    /** Drops the session token; the next call starts a new anonymous session. */
    fun signOut() {
        // Writing null removes the key in SharedPreferences, so sessionState reads SIGNED_OUT and
        // ensureToken fetches a new anonymous token.
        SessionPrefs.saveToken(null)
    }

    fun registerPush(token: String, callback: (Boolean, Throwable?) -> Unit) {
        // Sent as POST, the RioRequest default, to classes/Push/methods/register.
        call(RioRequest<EmptyResponse>(service = "Push", endpoint = "register", body = mapOf("pushToken" to token)),
            { callback(true, null) }, { callback(false, it) })
    }

    fun cancelAll() {
        // Cancels only the running children, so the scope stays open for later calls.
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        const val AUTH_INIT = "authInit"
    }
}
