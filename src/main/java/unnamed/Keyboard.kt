package unnamed

import android.app.Activity

/**
 * Hides the soft keyboard of the activity's focused view (Kotlin callers' form of
 * ViewUtils.hideKeyboard).
 */
fun hideKeyboard(activity: Activity?) = ViewUtils.hideKeyboard(activity)
