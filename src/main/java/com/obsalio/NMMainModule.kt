package com.obsalio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Starts the SDK: keeps the application context and builds the components that NMSDKModule hands
 * out. Each call builds them anew for the given context.
 */
object NMMainModule {

    @JvmStatic
    var context: Context? = null
        private set

    fun initializeDI(context: Context) {
        val appContext = context.applicationContext ?: context
        this.context = appContext
        val logger = ObsalioLogger()
        val stateManager = StateManager(appContext)
        val requestSender = ObsalioRequestSender(appContext, stateManager, logger)
        NMSDKModule.logger = logger
        NMSDKModule.stateManager = stateManager
        NMSDKModule.requestSender = requestSender
        NMSDKModule.actionManager = ActionManager(stateManager, requestSender, logger)
        NMSDKModule.notificationHelper = NMNotificationHelper(appContext)
        NMSDKModule.imageFetcher = NMImageFetcher(appContext)
        NMSDKModule.carouselManager = NMCarouselManager(appContext)
        NMSDKModule.inAppMessageManager = NMInAppMessageManager(stateManager, requestSender)
        NMSDKModule.locationManager = NMLocationManager(appContext, stateManager, requestSender, logger)
        // From Android 8 a manifest receiver no longer gets the implicit BATTERY_LOW broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.registerReceiver(ObsalioBatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_LOW))
        }
    }

    fun hasContext(): Boolean = context != null
}
