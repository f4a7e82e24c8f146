package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Groups a card number's digits in fours with a space between the groups, as the user types.
 */
class CCITextWatcher : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val grouped = s.filter { it.isDigit() }.chunked(4).joinToString(" ")
        if (grouped != s.toString()) {
            formatting = true
            s.replace(0, s.length, grouped)
            formatting = false
        }
    }
}
