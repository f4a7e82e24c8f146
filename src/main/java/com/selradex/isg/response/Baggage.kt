/*
 * A bag's record: passenger, flight, route, status in Turkish and English, image and weight. All
 * fields are nullable and Serializable.
 */
package com.selradex.isg.response

class Baggage(
    val paxInfo: BaggagePax? = null,
    val flightInfo: BaggageFlight? = null,
    val bagRoute: String? = null,
    val statusTr: String? = null,
    val statusEn: String? = null,
    val statusImage: String? = null,
    val weight: String? = null,
    val weightUnit: String? = null
) : java.io.Serializable
