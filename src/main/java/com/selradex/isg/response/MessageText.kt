package com.selradex.isg.response

/** The message in the device's language, as the screens call it. */
fun MessageModel.get(): String? = PaymentKt.get(this)
