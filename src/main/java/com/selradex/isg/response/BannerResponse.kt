/*
 * Holds a list of Banner items, which may be null.
 */
package com.selradex.isg.response

class BannerResponse(val banners: List<Banner>? = null)
