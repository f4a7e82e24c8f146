/*
 * Adapts a nullable login validation callback into a handler of the full service response, passing
 * on only its body.
 */
package com.selradex.isg.network

import com.selradex.isg.response.LoginValidateResponse
import unnamed.ServiceResponse

internal class LoginValidateBodyCallback(private val callback: (LoginValidateResponse?) -> Unit) :
    (ServiceResponse<LoginValidateResponse>) -> Unit {

    override fun invoke(it: ServiceResponse<LoginValidateResponse>) {
        deliverLoginValidate(it)
    }

    private fun deliverLoginValidate(it: ServiceResponse<LoginValidateResponse>) {
        // Headers and status code are dropped here.
        callback.invoke(it.body())
    }
}
