package com.selradex.isg.response

/** A wallet payment of a priced ticket; amount in hundredths. */
class BKMPayment(val instanceId: String, val amount: Int, val otp: String, val phone: String, val invoice: Invoice?)
