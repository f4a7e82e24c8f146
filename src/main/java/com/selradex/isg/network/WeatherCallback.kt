/*
 * Wraps a GetWeatherResponse callback as a function over ApiResult, and invoke and deliver both
 * hand it the result's data.
 */
package com.selradex.isg.network

import com.selradex.isg.response.GetWeatherResponse

internal class WeatherCallback(
    private val callback: (GetWeatherResponse) -> Unit,
) : (ApiResult<GetWeatherResponse>) -> Unit {

    override fun invoke(result: ApiResult<GetWeatherResponse>) {
        deliver(result)
    }

    fun deliver(result: ApiResult<GetWeatherResponse>) {
        callback(result.data)
    }
}
