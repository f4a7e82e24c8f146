/*
 * Tracking event n:shvt carrying a path in the eb field, which stays null until setPath is called.
 */
package com.obsalio.events.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

internal class ShowViewTestEvent : ObsalioEvent() {
    override fun eventCode() = "n:shvt"

    fun setPath(path: String) {
        this.path = path
    }

    @Expose
    @SerializedName("eb")
    private var path: String? = null
}
