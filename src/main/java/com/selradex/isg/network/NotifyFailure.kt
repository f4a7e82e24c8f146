/*
 * Passes a throwable to an optional callback; a null callback does nothing.
 */
package com.selradex.isg.network

internal fun notifyFailure(
    callback: ((Throwable) -> Unit)?,
    t: Throwable
) {
    callback?.invoke(t)
}
