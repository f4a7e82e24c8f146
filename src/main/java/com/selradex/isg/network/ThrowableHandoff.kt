/*
 * Callback class that forwards a possibly null throwable unchanged to the wrapped lambda.
 */
package com.selradex.isg.network

internal class ThrowableHandoff(
    private val block: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = block.invoke(e)
}
