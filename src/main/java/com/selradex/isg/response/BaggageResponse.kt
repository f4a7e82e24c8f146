package com.selradex.isg.response

/** A baggage tag's bags. */
class BaggageResponse(val data: Data? = null) : java.io.Serializable {
    class Data(val bags: ArrayList<Baggage>? = null) : java.io.Serializable
}
