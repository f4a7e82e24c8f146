package unnamed

import java.lang.reflect.Type

/**
 * One backend call: the service (class), the instance id and the endpoint (method). No id and no
 * endpoint creates an instance; an endpoint without an id is a class method. authInit calls go out
 * without a session token. responseType, when given, replaces the type the caller expects.
 */
class RioRequest<T>(
    val service: String,
    val id: String? = null,
    val endpoint: String? = null,
    val method: HttpMethod = HttpMethod.POST,
    val body: Any? = null,
    val authInit: Boolean = false,
    val queryMap: Map<String, String>? = null,
    val responseType: Type? = null
)
