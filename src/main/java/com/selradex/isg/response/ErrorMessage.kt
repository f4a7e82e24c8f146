package com.selradex.isg.response

/** An error answer's body: the message to show. */
class ErrorMessage(val message: String? = null)
