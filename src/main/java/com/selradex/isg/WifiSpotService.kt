/*
 * Retrofit session time update call; a null reqip leaves the query parameter out.
 */
package com.selradex.isg

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface WifiSpotService {
    @GET("salesapp/sessiontimeupdate")
    suspend fun timeUpdate(@Query("reqip") reqip: String?): Response<ResponseBody>
}
