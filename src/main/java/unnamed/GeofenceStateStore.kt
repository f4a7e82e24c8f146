package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Keeps whether geofence monitoring with a controller region is set, under "a1". */
class GeofenceStateStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("obsalio_geofence", Context.MODE_PRIVATE)

    fun saveMonitoringState(isSet: Boolean) {
        preferences.edit().putBoolean("a1", isSet).apply()
    }
}
