package com.obsalio

import android.content.Context

/** A push provider the SDK gets its device token from. */
abstract class NMProviderComponent {
    /** The store page of an app, less its package name. */
    abstract val marketUrl: String

    /** The sender id to register for. */
    abstract val senderId: String?

    abstract fun getDeviceToken(senderId: String, callback: (token: String?, error: String?) -> Unit)
}

/** Registers a push provider with the SDK. */
interface NMProvider {
    fun register(context: Context)
}

/** The app's handler for the links the web widget opens. */
interface NMWebWidgetCallbacks {
    fun onDeeplinkTriggered(deeplink: String)

    fun onOpenUrlTriggered(url: String)
}
