/*
 * Tracking event n:va recording which action happened on a view, identified by a code in ea and an
 * action number in ed.
 */
package com.obsalio.events.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

internal class ViewActionEvent : ObsalioEvent() {
    @Expose
    @SerializedName("ed")
    private var actionType: Int? = null

    /**
     * Stores the enum's numeric value, so JSON carries an integer, not a name.
     */
    fun setActionType(actionType: ViewActionType) {
        this.actionType = actionType.value
    }

    fun setCode(code: String) {
        this.code = code
    }

    override fun eventCode(): String {
        return "n:va"
    }

    @Expose
    @SerializedName("ea")
    private var code: String? = null
}
