/*
 * Wraps a lambda as a callback class and forwards nullable throwables unchanged.
 */
package com.selradex.isg.network

internal class ThrowableForwarder(
    private val block: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = block.invoke(e)
}
