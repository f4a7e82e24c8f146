package unnamed

import android.os.Bundle

/** Makes the argument bundles of the fragments. */
object BundleFactory {
    @JvmStatic
    fun create(): Bundle = Bundle()
}
