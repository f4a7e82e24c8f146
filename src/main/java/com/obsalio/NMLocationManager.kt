/*
 * Registers the stored app config's geofences with GeofenceManager and turns the OS's geofence
 * reports into events. performOperations parses the config and starts monitoring;
 * handleGeofenceTransition reads each reported transition. Leaving the controller region stores
 * the triggering location and registers the regions again; any other region's transition is sent
 * to the backend. GeofenceManager reports back through operationResult, which logs failures and
 * sends location events.
 */
package com.obsalio

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.annotations.SerializedName
import unnamed.GeofenceManager

/**
 * The SDK's location work: registers the app config's geofences with the OS (GeofenceManager) and
 * sends the transitions the OS reports.
 */
class NMLocationManager(
    private val context: Context,
    private val stateManager: StateManager,
    private val requestSender: ObsalioRequestSender,
    private val logger: ObsalioLogger
) {
    /**
     * Built only on first use, with the application context given to the constructor.
     */
    private val geofenceManager by lazy { GeofenceManager(context) }

    private val operationResult = object : LocationOperationResult {
        override fun onFailure(message: String, shouldRecover: Boolean) {
            logger.e(message)
        }

        override fun onLocationShouldBeSet(location: Location) {
            logger.d("Location was set: ${location.latitude}, ${location.longitude}")
        }

        // A null location sends nothing.
        override fun prepareLocationEvent(location: Location?) {
            location ?: return
            requestSender.sendEvent(EventLocation(location.latitude, location.longitude))
        }
    }

    /** Registers the geofences of the stored app config, when it has any. */
    fun performOperations(context: Context) {
        // With no stored config there is nothing to register.
        val json = stateManager.appConfig ?: return
        val config = GsonUtil.gson().fromJson(json, ResponseAppConfig::class.java)
        // The regions are handed over as a new ArrayList, and a missing list becomes an empty one.
        geofenceManager.startMonitoring(
            context, config.geofenceEnabled, ArrayList(config.geofences.orEmpty()), logger, operationResult
        )
    }

    fun handleGeofenceTransition(intent: Intent) {
        // Returns early when the intent does not carry a geofencing event.
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) {
            logger.e("Geofence transition error: " + GeofenceStatusCodes.getStatusCodeString(event.errorCode))
            return
        }
        event.triggeringGeofences.orEmpty().forEach { geofence ->
            if (geofence.requestId == CONTROLLER_REGION_ID) {
                // Leaving the controller region means the nearest regions must be chosen anew.
                if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    // The triggering location is stored first, so that performOperations registers
                    // regions around the new position.
                    geofenceManager.setCurrentLocation(event.triggeringLocation, operationResult)
                    performOperations(context)
                }
            } else {
                // The event carries the region's request id and the OS's transition code, for
                // example Geofence.GEOFENCE_TRANSITION_ENTER.
                requestSender.sendEvent(EventGeofence(geofence.requestId, event.geofenceTransition))
            }
        }
    }

    private companion object {
        /** GeofenceManager's controller region. */
        const val CONTROLLER_REGION_ID = "netmeraGeofenceRequestId313"
    }
}

/** Where GeofenceManager reports its outcome. */
interface LocationOperationResult {
    fun onFailure(message: String, shouldRecover: Boolean = true)

    fun onLocationShouldBeSet(location: Location)

    fun prepareLocationEvent(location: Location?)
}

/** A region of the app config. */
class ObsalioGeofence {
    @SerializedName("id") val id: String = ""
    @SerializedName("lat") val latitude: Double = 0.0
    @SerializedName("lon") val longitude: Double = 0.0
    @SerializedName("r") val radius: Float = 0f
}
