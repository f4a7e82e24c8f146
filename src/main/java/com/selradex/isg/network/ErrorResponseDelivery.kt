/*
 * Same delivery as the other error helper, and a null callback returns null before the error body
 * is ever read.
 */
package com.selradex.isg.network

import retrofit2.Response
import unnamed.ErrorResponse

internal fun ErrorResponseDelivery(callback: ((ErrorResponse) -> Unit)?, response: Response<*>): Unit? =
    callback?.invoke(
        ErrorResponse(
            response.headers(), response.code(), response.errorBody()?.string()
        )
    )
