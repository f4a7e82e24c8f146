/*
 * Registers circular geofences with the Google Play services location APIs, limited to the regions
 * nearest the device. startMonitoring turns monitoring on and calls ensureLocationThenRegister,
 * which gets a position from the last known fix or, failing that, from a one-shot location-update
 * callback, and then calls registerGeofences. Registration first removes every geofence tied to
 * the shared broadcast PendingIntent. Only inside that removal's completion listener does it sort
 * the list by distance, trim it to maxRegionsInUse, add an exit-only controller geofence centred
 * on the device when the list was trimmed, and add the region geofences. Failures are logged and
 * passed to LocationOperationResult.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioGeofenceReceiver
import com.obsalio.ObsalioLogger
import com.obsalio.nmfcm.R
import java.util.Collections
import kotlin.math.abs

/**
 * Registers Obsalio geofences with the OS.
 *
 * @param context context.
 */
class GeofenceManager(private val context: Context) {

    /**
     * Device position used for sorting and as the controller centre; it is set only through
     * setCurrentLocation after range checks, and while it is non-null ensureLocationThenRegister
     * does not fetch a new fix.
     */
    private var lastLocation: Location? = null

    /**
     * Assigned once in init, and every use goes through a safe call.
     */
    private var locationClient: FusedLocationProviderClient?

    private var isMonitoring = false

    /**
     * One broadcast PendingIntent to ObsalioGeofenceReceiver serves both add and remove, so
     * removeGeofences clears every geofence added through it, the controller included.
     */
    private var geofencePendingIntent: PendingIntent?

    private val maxMonitoredRegions = 90

    /**
     * Passed to setLoiteringDelay(...) on every region geofence.
     */
    private val loiteringDelay = 20000

    /**
     * Passed to setNotificationResponsiveness(...) on every region geofence.
     */
    private val notificationResponsiveness = 20000

    /**
     * Request id for the controller geofence, kept apart from the region ids, which come from
     * ObsalioGeofence.id.
     */
    private val controlRegionId = "netmeraGeofenceRequestId313"

    /**
     * Passed to setInterval on the fallback location request; fastestIntervalMs goes to
     * setFastestInterval.
     */
    private val intervalMs = 10000L

    private val fastestIntervalMs = 2000L

    /**
     * Cap on region geofences per registration; it starts at maxMonitoredRegions (90) and is only
     * read in this class.
     */
    private var maxRegionsInUse = maxMonitoredRegions

    private val stateStore = GeofenceStateStore(context)


    /**
     * Code suffixes that tell add failures from remove failures in the default message used for
     * exceptions that are not ApiException.
     */
    private val addErrorCode = "01"

    private val removeErrorCode = "02"


    init {
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        geofencePendingIntent = createGeofencePendingIntent()
    }

    /**
     * Gets error message.
     *
     * @param context context.
     * @param errorCode errorCode.
     */
    private fun getErrorMessage(context: Context, errorCode: Int): String {
        // Status codes 1000–1002 map to their own strings, and 1004 and 1005 share the
        // unknown-error text; all five keep the " code:" suffix, while any other code returns the
        // bare unknown-error text, e.g. 13 gives no code at all.
        val baseMsg = when (errorCode) {
            1000 -> context.getString(R.string.nmfcm_geo_not_available) + " code:" + errorCode
            1001 -> context.getString(R.string.nmfcm_geo_too_many_geofences) + " code:" + errorCode
            1002 -> context.getString(R.string.nmfcm_geo_too_many_pending_intents) + " code:" + errorCode
            1004 -> context.getString(R.string.nmfcm_geo_unknown_error) + " code:" + errorCode
            1005 -> context.getString(R.string.nmfcm_geo_unknown_error) + " code:" + errorCode
            else -> context.getString(R.string.nmfcm_geo_unknown_error)
        }
        return baseMsg
    }

    /**
     * Adds geofences.
     *
     * @param geofencingRequest geofencingRequest.
     * @param isControllerRegion isControllerRegion.
     * @param logger logger.
     * @param locationOperationResult locationOperationResult.
     */
    @SuppressLint("MissingPermission")
    private fun addGeofences(
        geofencingRequest: GeofencingRequest,
        isControllerRegion: Boolean,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult,
    ) {
        // Fire-and-forget: the result arrives later on the Task listeners, and the try catches
        // only exceptions thrown while the request is issued. A null pendingIntent does nothing
        // and reports nothing.
        try {
            val geofencingClient = LocationServices.getGeofencingClient(/* context = */ context)
            val pendingIntent = geofencePendingIntent
            if (pendingIntent != null) {
                geofencingClient.addGeofences(/* geofencingRequest = */ geofencingRequest, /* pendingIntent = */ pendingIntent)
                    .addOnSuccessListener {
                        logger.i(
                            if (isControllerRegion) "Control geofence was added!"
                            else "New geofence list was added to the OS."
                        )
                    }.addOnFailureListener { exception ->
                        var errorMessage =
                            context.getString(R.string.nmfcm_geo_unknown_error) + " code:" +
                                    addErrorCode + ", " + exception.javaClass.simpleName
                        // For an ApiException the code-based message replaces the default, e.g.
                        // status 1001 gives the too-many-geofences text plus " code:1001"; other
                        // exceptions keep the "01" message and log their localized message.
                        if (exception is ApiException) {
                            errorMessage = getErrorMessage(
                                context = context,
                                errorCode = exception.statusCode,
                            )
                            logger.e(
                                "Geofences could not be added. Check for background permissions.\n" +
                                        errorMessage
                            )
                        } else logger.e("Geofences could not be added. \n " + exception.localizedMessage)

                        locationOperationResult.onFailure(
                            "Add Geofence failure. " + errorMessage
                        )
                    }
            }
        } catch (exception: Exception) {
            locationOperationResult.onFailure(
                "Add Geofence exception was caught. " +
                        "Geofence monitoring cannot be started.\n" + exception.localizedMessage
            )
        }
    }

    /**
     * Sets monitoring state.
     *
     * @param context context.
     * @param monitoringEnabled monitoringEnabled.
     * @param configGeofenceList configGeofenceList.
     * @param logger logger.
     * @param locationOperationResult locationOperationResult.
     */
    fun startMonitoring(
        context: Context,
        monitoringEnabled: Boolean,
        configGeofenceList: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult,
    ) {
        // When enabled, monitoring is forced on and registration goes ahead. When disabled,
        // isMonitoring is restored from the "a1" preference (default false), and nothing is
        // registered or removed.
        isMonitoring = if (monitoringEnabled) true
        else stateStore.preferences.getBoolean("a1", false)
        if (!monitoringEnabled) return
        ensureLocationThenRegister(configGeofenceList, logger, locationOperationResult)
    }

    /**
     * Sets current location.
     *
     * @param location location.
     * @param locationOperationResult locationOperationResult.
     */
    fun setCurrentLocation(location: Location?, locationOperationResult: LocationOperationResult) {
        // Null or out-of-range coordinates are dropped without notice; e.g. latitude 91.0 leaves
        // lastLocation unchanged and skips onLocationShouldBeSet.
        if (location == null) return
        if (location.latitude < -90.0 || location.latitude > 90.0) return
        if (location.longitude < -180.0 || location.longitude > 180.0) return
        lastLocation = location
        locationOperationResult.onLocationShouldBeSet(location)
    }

    /**
     * Creates geofence pending intent.
     */
    private fun createGeofencePendingIntent(): PendingIntent? {
        val intent = Intent(context, ObsalioGeofenceReceiver::class.java)
        // The fixed request code 313 and FLAG_UPDATE_CURRENT make repeated calls return the same
        // PendingIntent, and FLAG_MUTABLE lets the system fill in the geofence event data.
        return PendingIntent.getBroadcast(
            /* context = */ context,
            /* requestCode = */ 313,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Removes geofences.
     *
     * @param listener listener.
     * @param logger logger.
     * @param operationResult operationResult.
     */
    @SuppressLint("MissingPermission")
    private fun removeGeofences(
        listener: OnCompleteListener<Void>,
        logger: ObsalioLogger,
        operationResult: LocationOperationResult,
    ) {
        try {
            val geofencingClient = LocationServices.getGeofencingClient(/* context = */ context)
            val pendingIntent = geofencePendingIntent
            if (pendingIntent != null) {
                // The completion listener runs on both success and failure, so the listener in
                // registerGeofences checks task.isSuccessful itself; the failure listener also
                // reports through operationResult.
                geofencingClient.removeGeofences(/* pendingIntent = */ pendingIntent)
                    .addOnCompleteListener(listener)
                    .addOnFailureListener { exception ->
                        var errorMessage = context.getString(R.string.nmfcm_geo_unknown_error) +
                                " code:" + removeErrorCode + ", " + exception.javaClass.simpleName
                        if (exception is ApiException) {
                            errorMessage = getErrorMessage(
                                context = context,
                                errorCode = exception.statusCode
                            )
                            logger.e("Geofence monitoring cannot be removed. \n" + errorMessage)
                        } else logger.e("Geofence monitoring cannot be removed. \n" + exception)

                        operationResult.onFailure("Geofence removing was failed. " + errorMessage)
                    }
            }
        } catch (exception: Exception) {
            operationResult.onFailure(
                "Geofence removing was failed. " +
                        "Geofence monitoring cannot be removed. \n" + exception.localizedMessage
            )
        }
    }

    /**
     * Sorts by distance.
     *
     * @param list list.
     * @param locationOperationResult locationOperationResult.
     */
    private fun sortByDistance(
        list: List<ObsalioGeofence>,
        locationOperationResult: LocationOperationResult,
    ) {
        // Without a location it reports a non-recoverable failure and leaves the list unsorted,
        // and registerGeofences then carries on with that order.
        if (lastLocation == null) {
            locationOperationResult.onFailure(
                "Geofence regions cannot be sorted because location is not known!",
                shouldRecover = false
            )
            return
        }
        // Sorts the caller's list in place by the distance to each region's edge, |centre distance
        // − radius|. E.g. a centre 300 m away with radius 100 scores 200 and comes before one 150
        // m away with radius 400 (score 250), so being 250 m inside a region ranks as farther than
        // being 200 m outside another.
        Collections.sort(list) { g1, g2->
            val g1Location = Location("").apply {
                latitude = g1.latitude
                longitude = g1.longitude
            }
            val g2Location = Location("").apply {
                latitude = g2.latitude
                longitude = g2.longitude
            }
            val d1 = abs(lastLocation!!.distanceTo(g1Location) - g1.radius)
            val d2 = abs(lastLocation!!.distanceTo(g2Location) - g2.radius)
            when { d1 > d2 -> 1; d1 < d2 -> -1; else -> 0 }
        }
    }

    /**
     * Registers geofences.
     *
     * @param list list.
     * @param logger logger.
     * @param locationOperationResult locationOperationResult.
     */
    private fun registerGeofences(
        list: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult,
    ) {
        // On Android 10 and later, background location must be granted; otherwise only the log
        // line runs, and the existing geofences are not removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                logger.e("Geofences could not be added. Check for background permissions.")
                return
            }
        }
        // Does nothing unless isMonitoring is set. All selection and adding run in the removal's
        // completion listener, so the new set is requested only after the old one is cleared.
        if (isMonitoring) removeGeofences(
            listener = { task ->
                val selectedRegions =
                    if (task.isSuccessful && list.isNotEmpty()) {
                        // workingList points to the same list, so the in-place sort also orders
                        // workingList.
                        var workingList = list
                        sortByDistance(list = workingList, locationOperationResult = locationOperationResult)
                        // Keep only the nearest regions when there are too many
                        if (workingList.size > maxRegionsInUse) {
                            val totalRegionSize = workingList.size
                            logger.i("Select nearest " + maxRegionsInUse + " regions among total " + totalRegionSize + " regions.")
                            // subList is a view over the sorted list that holds its first
                            // maxRegionsInUse entries, e.g. 90 of 120.
                            workingList = workingList.subList(0, maxRegionsInUse)
                            val controllerRegionRequest: GeofencingRequest? =
                                    // If location is known, create controller geofence request.
                                    if (lastLocation != null) {
                                        // Controller radius is the largest edge distance among the
                                        // kept regions; e.g. scores of 800 and 100 give 800 m.
                                        val calculatedRadius: Float = run {
                                            // Float.MIN_VALUE is the smallest positive float, so
                                            // the radius stays above zero even when every region
                                            // scores 0.
                                            var maxRadius = Float.MIN_VALUE
                                            workingList.forEach { naviGeofence ->
                                                val currentLocal = Location("").apply {
                                                    latitude = naviGeofence.latitude
                                                    longitude = naviGeofence.longitude
                                                }
                                                val localDistance = abs(
                                                    lastLocation!!.distanceTo(currentLocal) - naviGeofence.radius
                                                )
                                                if (localDistance > maxRadius) maxRadius = localDistance
                                            }
                                            maxRadius
                                        }
                                        // Exit-only geofence centred on the device with no expiry,
                                        // which fires once the device moves past the largest edge
                                        // distance of the kept regions.
                                        val controllerRegion =
                                            Geofence.Builder().setRequestId(controlRegionId)
                                                .setCircularRegion(
                                                    lastLocation!!.latitude,
                                                    lastLocation!!.longitude,
                                                    calculatedRadius,
                                                ).setExpirationDuration(-1L)
                                                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                                                .build()
                                        GeofencingRequest.Builder()
                                            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                                            .addGeofence(controllerRegion).build()
                                    }
                                    // If location isn't known, locationOperationResult.onFailure() will be called.
                                    else {
                                        val message =
                                            "Controller region cannot be created because location is not known!"
                                        locationOperationResult.onFailure(message, shouldRecover = false)
                                        null
                                    }
                            if (controllerRegionRequest != null) {
                                // Add the controller geofence.
                                addGeofences(
                                    geofencingRequest = controllerRegionRequest,
                                    isControllerRegion = true,
                                    logger = logger,
                                    locationOperationResult = locationOperationResult,
                                )
                                // Called as soon as the add request is issued, not when it
                                // succeeds; false is stored when no location was known.
                                stateStore.saveMonitoringState(isSet = true)
                            } else stateStore.saveMonitoringState(isSet = false)
                        }
                        // When the list fits within maxRegionsInUse, no controller is added and
                        // saveMonitoringState is not called.
                        workingList
                    } else listOf()

                val geofenceList = mutableListOf<Geofence>()
                selectedRegions.forEach { naviGeofence ->
                    // Skip geofences without a positive radius.
                    if (naviGeofence.radius <= 0) return@forEach
                    // Non-positive radii are skipped only after trimming, so they still take
                    // places among maxRegionsInUse. Each region reports exit and dwell, and with
                    // loiteringDelay at 20000 ms, dwell fires after 20 s inside.
                    val geofence = Geofence.Builder().setRequestId(naviGeofence.id)
                        .setCircularRegion(
                            naviGeofence.latitude,
                            naviGeofence.longitude,
                            naviGeofence.radius,
                        ).setExpirationDuration(-1).setTransitionTypes(
                            Geofence.GEOFENCE_TRANSITION_EXIT or Geofence.GEOFENCE_TRANSITION_DWELL
                        ).setLoiteringDelay(loiteringDelay)
                        .setNotificationResponsiveness(notificationResponsiveness).build()
                    geofenceList.add(geofence)
                }

                if (geofenceList.isNotEmpty()) {
                    val geofencingRequest =
                        GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                            .addGeofences(geofenceList).build()
                    addGeofences(
                        geofencingRequest = geofencingRequest,
                        isControllerRegion = false,
                        logger = logger,
                        locationOperationResult = locationOperationResult,
                    )
                }
            },
            logger = logger,
            operationResult = locationOperationResult,
        )
    }

    /**
     * Ensures location then register.
     *
     * @param list list.
     * @param logger logger.
     * @param locationOperationResult locationOperationResult.
     */
    @SuppressLint("MissingPermission")
    private fun ensureLocationThenRegister(
        list: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult,
    ) {
        // We need location to sort geofences by distance.
        if (lastLocation == null) {
            // With no cached location, the fused client is asked for the last known fix
            // asynchronously, so this method returns before registration happens.
            locationClient?.lastLocation
                ?.addOnSuccessListener { location ->
                    // Here we got last location.
                    if (location != null) {
                        setCurrentLocation(
                            location = location, locationOperationResult = locationOperationResult
                        )
                        // lastLocation may still be null here if setCurrentLocation rejected an
                        // out-of-range fix, and registration goes ahead anyway.
                        locationOperationResult.prepareLocationEvent(location = lastLocation)
                        registerGeofences(list, logger, locationOperationResult)
                    }
                    // If null, try to request a location update.
                    else {
                        // With no last fix, high-accuracy updates are requested every 10 s
                        // (fastest 2 s), and LocationUpdateCallback registers on the first result.
                        val locationRequest =
                            LocationRequest.create().apply {
                                setInterval(intervalMs)
                                setFastestInterval(fastestIntervalMs)
                                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            }
                        // Task success listeners run on the main thread by default, which has a
                        // Looper; without one, no updates are requested and registration does not
                        // happen.
                        Looper.myLooper()?.let { looper ->
                            locationClient?.requestLocationUpdates(
                                locationRequest,
                                LocationUpdateCallback(
                                    this,
                                    locationOperationResult,
                                    list,
                                    logger,
                                ),
                                looper,
                            )
                        }
                    }
                }
                // If failed, report an error message.
                ?.addOnFailureListener { exception ->
                    locationOperationResult.onFailure(
                        "Last location cannot be retrieved. Reason :: " + exception.localizedMessage
                    )
                }
        }
        // If not, we perform registration immediately.
        else registerGeofences(list, logger, locationOperationResult)
    }

    /**
     * Takes the first location update: sets it, registers the geofences and stops the updates.
     */
    class LocationUpdateCallback(
        private val manager: GeofenceManager,
        private val locationOperationResult: LocationOperationResult,
        private val list: List<ObsalioGeofence>,
        private val logger: ObsalioLogger,
    ) : LocationCallback() {
        /**
         * A result without lastLocation is ignored and updates continue; otherwise the callback
         * removes itself first, so further results stop before registration runs.
         */
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            manager.locationClient?.removeLocationUpdates(this)
            manager.setCurrentLocation(location, locationOperationResult)
            locationOperationResult.prepareLocationEvent(location = manager.lastLocation)
            manager.registerGeofences(list, logger, locationOperationResult)
        }
    }
}
