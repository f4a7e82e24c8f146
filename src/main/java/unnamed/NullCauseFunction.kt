/*
 * Fallback copy function that always returns null, meaning no copy.
 */
package unnamed

internal object NullCauseFunction : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Nothing? = null
}
