package com.selradex.isg.response

/** A priced car park ticket: the payment instance that the later calls address. */
class Price(val instanceId: String = "") : java.io.Serializable
