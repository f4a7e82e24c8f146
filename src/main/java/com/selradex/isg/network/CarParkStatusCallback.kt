/*
 * Adapts a nullable car park status callback into a handler of the full service response, passing
 * on only its body.
 */
package com.selradex.isg.network

import com.selradex.isg.response.CarParkStatusResponse
import unnamed.ServiceResponse

internal class CarParkStatusCallback(private val callback: (CarParkStatusResponse?) -> Unit) :
    (ServiceResponse<CarParkStatusResponse>) -> Unit {

    override fun invoke(it: ServiceResponse<CarParkStatusResponse>) {
        deliverCarParkStatus(it)
    }

    private fun deliverCarParkStatus(it: ServiceResponse<CarParkStatusResponse>) {
        // Headers and status code are dropped here.
        callback.invoke(it.body())
    }
}
