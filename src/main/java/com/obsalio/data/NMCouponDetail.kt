package com.obsalio.data

import com.google.gson.annotations.SerializedName

/** A coupon the backend holds for this device. */
class NMCouponDetail {
    @SerializedName("id") val couponId: String? = null
    @SerializedName("title") val title: String? = null
    @SerializedName("code") val code: String? = null
    @SerializedName("expire") val expireDate: String? = null
}
