/*
 * Declares the Retrofit interface through which the backend is reached, and the executor that
 * fills it from a RequestConfig. A RequestHolder pairs a RioApi instance with its config. execute
 * reads only that config to build the URL, the headers and the query map, then calls get or post
 * on the holder's target. It returns the raw response, without parsing it or retrying.
 */
package com.selradex.isg.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.HttpMethod
import unnamed.JsonSettings
import unnamed.RioClient
import unnamed.SessionPrefs

/** The backend's two HTTP forms. */
interface RioApi {
    @GET
    suspend fun get(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: Map<String, String>
    ): Response<ResponseBody>

    @POST
    suspend fun post(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: Map<String, String>,
        @Body body: okhttp3.RequestBody
    ): Response<ResponseBody>
}

enum class CallType { CALL }

/** Where a call goes: the client's HTTP service. */
class RequestPolicy(val target: RioApi)

class RequestHolder(val target: RioApi, val config: RequestConfig)

/**
 * Sends one request with the session token (none for authInit calls). A GET carries its body's
 * fields as query parameters; a POST carries the body as JSON.
 */
object RequestExecutor {
    private val json = "application/json; charset=utf-8".toMediaType()

    suspend fun execute(type: CallType, requestModel: RequestHolder): Response<ResponseBody> {
        val config = requestModel.config
        // Base URL and path are joined with one slash, and nothing trims either side: base "api"
        // and path "flights/list" give "api/flights/list".
        val url = config.baseUrl + "/" + config.path
        val gson = JsonSettings.instance.gson
        // A copy, so the Authorization header added below never changes the shared config's own
        // header map.
        val headers = HashMap(config.headers)
        // An Authorization header already in the config is replaced whenever a token is stored;
        // with no stored token the config's headers go out unchanged.
        if (config.tag != RioClient.AUTH_INIT) SessionPrefs.readToken()?.let { headers["Authorization"] = "Bearer $it" }
        val query = LinkedHashMap<String, String>()
        config.queries.forEach { (k, v) -> query[k] = v.toString() }
        return if (config.httpMethod == HttpMethod.GET) {
            // The body must serialise to a JSON object, or Gson's asJsonObject throws. Null fields
            // are skipped, and a body field overwrites a query of the same name:
            // {"id":5,"tags":["a"]} adds id=5 and tags=["a"].
            config.body?.let { body ->
                gson.toJsonTree(body).asJsonObject.entrySet().forEach { (k, v) ->
                    if (!v.isJsonNull) query[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                }
            }
            requestModel.target.get(url, headers, query)
        } else {
            // A POST without a body still sends the JSON text {}.
            val text = config.body?.let { gson.toJson(it) } ?: "{}"
            requestModel.target.post(url, headers, query, text.toRequestBody(json))
        }
    }
}
