package com.selradex.isg.response

/** The car park ticket to price: the plate or the scanned ticket code. */
class CarParkIdentifier(val plate: String)
