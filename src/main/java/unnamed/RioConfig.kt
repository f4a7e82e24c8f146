package unnamed

/**
 * The client's settings: the backend's host (a URL, or a bare host name served over https) and the
 * retry of calls answered 570.
 */
class RioConfig private constructor(builder: Builder) {

    val host: String = builder.hostName
    val retryStrategy = RetryStrategy(builder.initialDelay, builder.delayMultiplier, builder.maxRetryCount)

    /** The base of every path: the host with its scheme and no trailing slash. */
    val baseUrl: String
        get() = (if (host.contains("://")) host else "https://$host").trimEnd('/')

    class Builder {
        var hostName = ""
        var initialDelay = 200L
        var delayMultiplier = 2.0
        var maxRetryCount = 3

        fun setHost(host: String) {
            hostName = host
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): RioConfig = RioConfig(Builder().apply(block))
    }
}
