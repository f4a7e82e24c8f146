/*
 * Turns a lambda into a callback class; the throwable, even null, passes straight through.
 */
package com.selradex.isg.network

internal class ThrowableRelay(
    private val block: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = block.invoke(e)
}
