package unnamed

/** How a call answered 570 is retried: the first wait is initialDelay x delayMultiplier. */
class RetryStrategy(val initialDelay: Long, val delayMultiplier: Double, val maxRetryCount: Int)
