/*
 * An order's paid flag and message, both null when the answer omits them.
 */
package com.selradex.isg.response

class CheckOrderResponse(val isPaid: Boolean? = null, val message: MessageModel? = null)
