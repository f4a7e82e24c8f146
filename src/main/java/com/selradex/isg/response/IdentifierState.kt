package com.selradex.isg.response

/** A ticket's state: paid or not, and its price in hundredths of the currency. */
class IdentifierState(val isPaid: Boolean = false, val price: Long = 0, val currencyCode: String? = null)
