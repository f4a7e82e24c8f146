/*
 * Forwards an exception to an optional callback, returning null when there is none.
 */
package com.selradex.isg.network

internal fun ExceptionDelivery(
    callback: ((Exception) -> Unit)?,
    e: Exception
): Unit? = callback?.invoke(e)
