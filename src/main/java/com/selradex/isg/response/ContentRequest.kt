/*
 * Request body with the channel and locale that content is asked for.
 */
package com.selradex.isg.response

class ContentRequest(val channel: String, val locale: String)
