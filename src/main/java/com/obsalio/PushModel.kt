package com.obsalio

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import android.os.Bundle

/** The ids a request or event carries. */
class Identifiers(@SerializedName("sid") var sessionId: String? = null) {
    /** Fills what this lacks from the other. */
    fun merge(other: Identifiers?) {
        if (sessionId.isNullOrEmpty()) sessionId = other?.sessionId
    }

    fun isEmpty(): Boolean = sessionId.isNullOrEmpty()
}

/** An in-app message push waiting to be presented. */
class InAppMessage(
    val inAppMessageAction: JsonObject?,
    val pushId: String?,
    val instanceId: String?,
    val pushAction: JsonObject?,
    val expiration: Long
)

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}

/** Reads the push object from the payload's "_nm" JSON; null when it cannot. */
object PushObjectParser {
    fun parse(data: Bundle): ObsalioPushObject? = try {
        GsonUtil.gson().fromJson(data.getString(PushManager.KEY_PUSH_DATA), ObsalioPushObject::class.java)
    } catch (e: Exception) {
        null
    }
}

/** An Obsalio push, as its payload's "_nm" JSON gives it (Gson fills the fields). */
class ObsalioPushObject {
    @SerializedName("pid") val pushId: String? = null
    @SerializedName("piid") val pushInstanceId: String? = null
    @SerializedName("pt") val pushType: Int = 0
    @SerializedName("ps") val pushStyle: ObsalioPushStyle = ObsalioPushStyle()
    @SerializedName("act") val pushAction: JsonObject = JsonObject()
    @SerializedName("so") val isShowOnce: Boolean = false
    @SerializedName("dr") val isDeliveryRequested: Boolean = false
    @SerializedName("acv") val appConfigVersion: Int = 0
    @SerializedName("pet") val popupExpirationTime: Long = 0
    @SerializedName("iama") val inAppMessageAction: JsonObject? = null
    @SerializedName("ia") val interactiveActions: List<ObsalioInteractiveAction>? = null
}

/** The look of a notification push. */
class ObsalioPushStyle {
    @SerializedName("s") val pushStyle: Int = 0
    @SerializedName("ct") val contentTitle: String? = null
    @SerializedName("cx") val contentText: String? = null
    @SerializedName("bct") val bigContentTitle: String? = null
    @SerializedName("bcx") val bigContentText: String? = null
    @SerializedName("st") val subText: String? = null
    @SerializedName("tp") val thumbnailPath: String? = null
    @SerializedName("lip") val largeIconPath: String? = null
    @SerializedName("bp") val bigPicturePath: String? = null
    @SerializedName("co") val carouselObjects: List<ObsalioCarouselObject>? = null
}

/** One item of a carousel, slider or product discovery push. */
class ObsalioCarouselObject {
    @SerializedName("id") val id: String? = null
    @SerializedName("img") val imagePath: String? = null
    @SerializedName("act") val action: JsonObject = JsonObject()
}

/** A button of a notification. */
class ObsalioInteractiveAction {
    @SerializedName("id") val id: String? = null
    @SerializedName("t") val actionTitle: String? = null
    @SerializedName("act") val action: JsonObject = JsonObject()
}
