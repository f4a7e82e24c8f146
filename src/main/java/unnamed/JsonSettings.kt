package unnamed

import com.google.gson.Gson

/** The one Gson that reads and writes the backend's JSON. */
class JsonSettings {
    val gson = Gson()

    companion object {
        val instance = JsonSettings()
    }
}
