package com.obsalio.callbacks

import android.net.Uri
import com.obsalio.ObsalioPushObject

/**
 * Gets the opened deeplink URI and the related [ObsalioPushObject] when the user opens a deeplink.
 */
interface NMDeeplinkCallback {
    /**
     * Either argument may be null.
     */
    fun onDeeplinkOpen(pushObject: ObsalioPushObject?, deeplink: Uri?)
}
