package com.selradex.isg.response

/** A card payment of a priced ticket; amount in hundredths. */
class CardPayment(
    val instanceId: String,
    val amount: Int,
    val cardNumber: String,
    val cardHolder: String,
    val cvv: String,
    val month: String,
    val year: String,
    val invoice: Invoice?
)
