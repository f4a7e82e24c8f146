/*
 * Adapts a callback on a string list into a function over the wrapped call result, forwarding only
 * its body.
 */
package com.selradex.isg.network

import unnamed.CallResponse

internal class StringListCallback(
    private val callback: (List<String>) -> Unit,
) : (CallResponse<List<String>>) -> Unit {

    fun deliver(it: CallResponse<List<String>>) {
        callback.invoke(it.body())
    }

    override fun invoke(response: CallResponse<List<String>>) {
        deliver(response)
    }
}
