/*
 * Adapts a service-response callback into one that receives only the response body, which may be
 * null.
 */
package com.selradex.isg.network

import com.selradex.isg.response.BannerResponse

internal class BannerCallbackAdapter(private val callback: (BannerResponse?) -> Unit) :
  (ServiceResponse<BannerResponse>) -> Unit {
  override operator fun invoke(response: ServiceResponse<BannerResponse>) = callback(response.body)
}
