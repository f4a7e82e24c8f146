/*
 * Adapts a callback that wants only a login-validation body into a function that takes the full
 * ServiceResponse.
 */
package com.selradex.isg.network

import com.selradex.isg.response.LoginValidateResponse
import unnamed.ServiceResponse

class LoginValidateCallback(private val callback: (LoginValidateResponse?) -> Unit) :
    ((ServiceResponse<LoginValidateResponse>) -> Unit) {

    override fun invoke(it: ServiceResponse<LoginValidateResponse>) {
        // Headers and code are dropped, and a null body reaches the callback as null.
        callback(it.body)
    }
}
