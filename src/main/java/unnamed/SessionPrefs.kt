package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * What the client keeps between launches: the device's session id (flights, notifications) and the
 * session token. RioClient hands it the app's context.
 */
object SessionPrefs {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("rio_session", Context.MODE_PRIVATE)
    }

    fun readSessionId(): String? = prefs?.getString("session_id", null)

    fun saveSessionId(id: String) {
        prefs?.edit()?.putString("session_id", id)?.apply()
    }

    fun readToken(): String? = prefs?.getString("token", null)

    fun saveToken(token: String?) {
        prefs?.edit()?.putString("token", token)?.apply()
    }
}
