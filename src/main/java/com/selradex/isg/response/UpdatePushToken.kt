package com.selradex.isg.response

/** The device's push token for the signed-in user. */
class UpdatePushToken {
    var pushToken: String? = null
}
