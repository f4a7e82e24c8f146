/*
 * Adapts a callback that takes an EmptyModel into a function over ApiResult, passing on only its
 * data.
 */
package com.selradex.isg.network

import com.selradex.isg.response.EmptyModel

internal class EmptyModelCallback(
    private val callback: (EmptyModel) -> Unit,
) : (ApiResult<EmptyModel>) -> Unit {

    override fun invoke(result: ApiResult<EmptyModel>) {
        deliver(result)
    }

    fun deliver(result: ApiResult<EmptyModel>) {
        callback(result.data)
    }
}
