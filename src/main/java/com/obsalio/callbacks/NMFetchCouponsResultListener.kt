package com.obsalio.callbacks

import com.obsalio.data.NMCouponDetail

/**
 * Receives a coupon fetch result. The list given on success may be null.
 */
interface NMFetchCouponsResultListener {
    /**
     * When successful, returns list of NMCouponDetail to developer
     * @param coupons list of NMCouponDetail
     */
    fun onSuccess(coupons: List<NMCouponDetail>?)

    /**
     * When it failed to fetch, returns the failure message to developer
     * @param message failure message
     */
    fun onFailure(message: String?)
}
