/*
 * Tracking event with code n:shv; setCode fills the ea field, the only payload field declared
 * here.
 */
package com.obsalio.events.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

internal class ShowViewEvent : ObsalioEvent() {
    override fun eventCode(): String {
        return "n:shv"
    }

    fun setCode(code: String) {
        this.code = code
    }

    @Expose
    @SerializedName("ea")
    private var code: String? = null
}
