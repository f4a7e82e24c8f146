/*
 * Wraps a lambda so that each throwable, null included, passes through unchanged.
 */
package com.selradex.isg.network

internal class ExceptionForwarder(
    private val callback: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = callback(e)
}
