package unnamed

import com.google.gson.Gson
import com.selradex.isg.response.ErrorModel
import com.selradex.isg.response.get

/**
 * The text to show for a failed call: the message of the backend's error body ({"message": ...})
 * when the throwable carries one, else the throwable's own message, else a general one.
 */
object ErrorUtils {
    private const val FALLBACK = "Bir hata oluştu."

    @JvmStatic
    fun getMessage(e: Throwable?): String {
        val body = e?.message
        val model = try {
            Gson().fromJson(body, ErrorModel::class.java)
        } catch (ex: Exception) {
            null
        }
        return model?.message?.get() ?: body ?: FALLBACK
    }

    @JvmStatic
    fun errorMessage(e: Throwable?): String = getMessage(e)
}

fun Throwable?.errorMessage(): String = ErrorUtils.getMessage(this)
