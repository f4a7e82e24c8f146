/*
 * Serializable flight data of airline code, number and date, each possibly null.
 */
package com.selradex.isg.response

class BaggageFlight(val airlineCode: String? = null, val flightNumber: String? = null, val flightDate: String? = null) : java.io.Serializable
