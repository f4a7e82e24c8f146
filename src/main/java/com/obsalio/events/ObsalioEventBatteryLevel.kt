package com.obsalio.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioPrivateEvent

/** The battery level in percent, sent when the battery runs low. */
class ObsalioEventBatteryLevel(@Expose @SerializedName("bl") val level: Int) : ObsalioPrivateEvent() {
    override fun eventCode() = "n:bl"
}
