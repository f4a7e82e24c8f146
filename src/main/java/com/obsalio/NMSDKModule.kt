/*
 * Holds the components that NMMainModule.initializeDI builds, so the rest of the SDK can reach
 * them.
 */
package com.obsalio

/**
 * Hands out the SDK's components, which NMMainModule.initializeDI builds.
 */
object NMSDKModule {
    @JvmStatic lateinit var stateManager: StateManager
    @JvmStatic lateinit var requestSender: ObsalioRequestSender
    @JvmStatic lateinit var actionManager: ActionManager
    @JvmStatic lateinit var logger: ObsalioLogger
    @JvmStatic lateinit var locationManager: NMLocationManager
    @JvmStatic lateinit var imageFetcher: NMImageFetcher
    @JvmStatic lateinit var notificationHelper: NMNotificationHelper
    @JvmStatic lateinit var carouselManager: NMCarouselManager
    @JvmStatic lateinit var inAppMessageManager: NMInAppMessageManager
}
