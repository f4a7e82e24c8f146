package com.selradex.isg.response

/** A city whose districts are asked for. */
class City(val city: String)
