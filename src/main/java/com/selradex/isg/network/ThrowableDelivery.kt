/*
 * Forwards any throwable to an optional callback, yielding null when it is absent.
 */
package com.selradex.isg.network

internal fun ThrowableDelivery(
    callback: ((Throwable) -> Unit)?,
    e: Throwable
): Unit? = callback?.invoke(e)
