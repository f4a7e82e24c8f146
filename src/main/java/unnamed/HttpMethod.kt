package unnamed

/** The HTTP method of a RioRequest. */
enum class HttpMethod { GET, POST }
