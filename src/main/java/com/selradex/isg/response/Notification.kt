package com.selradex.isg.response

/** A flight notification kept for the device's session. */
class Notification(val id: String? = null, val title: String? = null, val deeplink: String? = null) {
    var isRead: Boolean = false
}
