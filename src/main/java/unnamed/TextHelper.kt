package unnamed

import android.text.Spanned
import android.widget.EditText
import androidx.core.text.HtmlCompat

/** Text helpers for the forms. */
object TextHelper {
    /** An HTML text as styled text. */
    @JvmStatic
    fun toSpanned(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A field's text without leading and trailing spaces. */
    @JvmStatic
    fun textOf(editText: EditText): String = editText.text.toString().trim()
}
