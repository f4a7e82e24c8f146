package com.obsalio

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A request to the SDK backend. Gson writes its own fields as the body; the hooks add what Gson
 * does not (and read it back from the storage form). sendType 0 is an event batch that may wait,
 * merge and be kept, 3 is sent at once for its answer. getHttpMethod: 0 POST with the body, 1 GET with the body's fields as query parameters.
 */
abstract class RequestBase @JvmOverloads constructor(@Transient val sendType: Int = 0) {

    @Transient
    var identifiers: Identifiers? = null

    /** Where the request is kept while unsent; -1 when it is not. */
    @Transient
    var storageId: Long = -1

    @Transient
    open val containedIds: List<Long> = ArrayList()

    open fun getResponseClass(): Class<out ResponseBase> = ResponseBase::class.java

    abstract fun path(): String

    open fun getHttpMethod(): Int = 0

    open fun afterRead(gson: Gson, deserialize: JsonElement) {
        deserialize.asJsonObject["ids"]?.let { identifiers = gson.fromJson(it, Identifiers::class.java) }
    }

    open fun beforeWriteToNetwork(gson: Gson, serialize: JsonElement, batchList: List<ObsalioPrivateEvent>?) {
        identifiers?.let { serialize.asJsonObject.add("ids", gson.toJsonTree(it)) }
    }

    open fun beforeWriteToStorage(gson: Gson, serialize: JsonElement) {
        identifiers?.let { serialize.asJsonObject.add("ids", gson.toJsonTree(it)) }
    }

    open fun createNetworkRequest(gson: Gson): RequestSpec {
        val body = gson.toJsonTree(this)
        beforeWriteToNetwork(gson, body, null)
        return RequestSpec(path(), getHttpMethod(), body.asJsonObject)
    }

    /** The storage form, which afterRead reads back. */
    fun toStorage(gson: Gson): String {
        val body = gson.toJsonTree(this)
        beforeWriteToStorage(gson, body)
        return body.toString()
    }
}

/** What goes over the network for a request. */
class RequestSpec(val path: String, val httpMethod: Int, val body: JsonObject)

/** A backend answer; subclasses add what theirs carries. */
open class ResponseBase

class ResponseFetchCoupons : ResponseBase() {
    @SerializedName("coupons") val coupons: List<com.obsalio.data.NMCouponDetail>? = null
}

class ResponseRemoteConfig : ResponseBase() {
    @SerializedName("rcv") val version: String? = null
    /** Absent when the version asked for is the current one. */
    @SerializedName("rc") val configs: HashMap<String, RemoteConfigEntry>? = null
}

class ResponseAppConfig : ResponseBase() {
    @SerializedName("acv") val version: Int = 0
    @SerializedName("geo") val geofenceEnabled: Boolean = false
    @SerializedName("gf") val geofences: List<ObsalioGeofence>? = null
}

class RequestPushToken(@Expose @SerializedName("token") val token: String) : RequestBase(3) {
    override fun path() = "/push/token"
}

class RequestPushState(
    @Expose @SerializedName("enabled") val enabled: Boolean,
    @Expose @SerializedName("source") val source: Int
) : RequestBase(3) {
    override fun path() = "/push/state"
}

class RequestAppConfig : RequestBase(3) {
    override fun path() = "/app/config"
    override fun getResponseClass(): Class<out ResponseBase> = ResponseAppConfig::class.java
}
