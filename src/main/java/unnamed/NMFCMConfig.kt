/*
 * Supplies an FCM push provider with the Firebase project's sender id and this device's messaging
 * token.
 */
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.obsalio.NMProviderComponent

/** The FCM push provider: the token from Firebase Messaging, the Play Store for updates. */
class NMFCMConfig(private val context: Context) : NMProviderComponent() {

    override val marketUrl: String = "https://play.google.com/store/apps/details?id="

    override val senderId: String?
        get() = FirebaseApp.getInstance().options.gcmSenderId

    override fun getDeviceToken(senderId: String, callback: (token: String?, error: String?) -> Unit) {
        // The callback runs once the token task completes. On success it gets the token and a null
        // error. On failure it gets a null token and the exception's message, or a fixed text when
        // there is none.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) callback(task.result, null)
            else callback(null, task.exception?.message ?: "Token could not be fetched.")
        }
    }
}
