/*
 * Adapts a callback that takes a ContentResponse into one that takes the CloudResponse wrapper,
 * passing on only its body.
 */
package com.selradex.isg.network

import com.selradex.isg.response.ContentResponse
import unnamed.CloudResponse

class ContentResponseHandler(private val onResult: (ContentResponse) -> Unit): (CloudResponse<ContentResponse>) -> Unit {
    override fun invoke(response: CloudResponse<ContentResponse>) {
        onResult(response.body())
    }
}
