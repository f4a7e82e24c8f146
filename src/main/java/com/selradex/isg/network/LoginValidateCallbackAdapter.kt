/*
 * Adapts a callback that takes a LoginValidateResponse into a function that accepts an
 * ApiResponse.
 */
package com.selradex.isg.network

import com.selradex.isg.response.LoginValidateResponse
import unnamed.ApiResponse

class LoginValidateCallbackAdapter(private val callback: (LoginValidateResponse) -> Unit)
    : Function1<ApiResponse<LoginValidateResponse>, Unit> {

    override fun invoke(response: ApiResponse<LoginValidateResponse>) {
        // Passes only the response body on and drops the rest of the wrapper.
        this.callback(response.body)
    }
}
