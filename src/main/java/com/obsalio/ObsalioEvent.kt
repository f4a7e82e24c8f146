package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An event sent to the SDK backend (RequestEvent batches them): its code "n", when it
 * happened "ts", and the ids it belongs to.
 */
abstract class ObsalioEvent {
    @Expose
    @SerializedName("n")
    private val code: String = eventCode()

    @Expose
    @SerializedName("ts")
    private val timestamp: Long = System.currentTimeMillis()

    @Expose
    @SerializedName("ids")
    var identifiers: Identifiers? = null

    abstract fun eventCode(): String
}

/** An event the SDK itself raises, as opposed to one the app asks for. */
abstract class ObsalioPrivateEvent : ObsalioEvent()

class EventPushReceive(@Expose @SerializedName("pid") val pushId: String?) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:pr"
}

class EventPushOpen @JvmOverloads constructor(
    @Expose @SerializedName("pid") val pushId: String?,
    @Expose @SerializedName("piid") val instanceId: String?,
    @Expose @SerializedName("bid") val buttonId: String? = null
) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:po"
}

class EventPushDismiss(@Expose @SerializedName("pid") val pushId: String?) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:pd"
}

class EventPopupDismiss(
    @Expose @SerializedName("pid") val pushId: String?,
    @Expose @SerializedName("piid") val instanceId: String?
) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:ppd"
}

class EventGeofence(
    @Expose @SerializedName("gid") val geofenceId: String?,
    @Expose @SerializedName("tr") val transition: Int
) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:geo"
}

class EventLocation(
    @Expose @SerializedName("lat") val latitude: Double,
    @Expose @SerializedName("lon") val longitude: Double
) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:loc"
}

/** A warning or error the SDK reports to its backend. */
class ObsalioLogEvent(
    @Expose @SerializedName("tag") val tag: String,
    @Expose @SerializedName("msg") val message: String?
) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:log"
}
