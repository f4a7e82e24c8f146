/*
 * A banner's image and link, each of which may be null.
 */
package com.selradex.isg.response

class Banner(val image: String? = null, val url: String? = null)
