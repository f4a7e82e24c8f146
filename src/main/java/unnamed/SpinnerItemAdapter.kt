package unnamed

import android.content.Context
import android.widget.ArrayAdapter

/** A spinner's adapter over plain strings. */
open class SpinnerItemAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}

/** The same adapter under the name the invoice form uses. */
typealias StringListAdapter = SpinnerItemAdapter
