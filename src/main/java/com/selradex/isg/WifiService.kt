/*
 * Retrofit calls returning a String body, from a fixed path or a caller-given URL.
 */
package com.selradex.isg

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface WifiService {

    @GET("ust_ip.ptl")
    suspend fun getIp(): Response<String>

    @GET
    suspend fun getDynamicIp(@Url url: String): Response<String>
}
