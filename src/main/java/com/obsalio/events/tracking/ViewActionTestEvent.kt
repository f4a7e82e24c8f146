/*
 * Tracking event n:vat pairing an action number in ed with a path in eb, both null until set.
 */
package com.obsalio.events.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

internal class ViewActionTestEvent : ObsalioEvent() {
    override fun eventCode() = "n:vat"

    @Expose
    @SerializedName("ed")
    private var actionType: Int? = null

    /**
     * Keeps only the enum's numeric value for serialization.
     */
    fun setActionType(actionType: ViewActionType) {
        this.actionType = actionType.value
    }

    @Expose
    @SerializedName("eb")
    private var path: String? = null

    fun setPath(path: String) {
        this.path = path
    }
}
