/*
 * A dropdown-mode spinner that keeps the selection listener in its own field instead of handing it
 * to the base class. setSelection then calls that listener itself whenever the requested position
 * ends up selected, including when the current position is selected again.
 */
package com.selradex.isg.util.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

class CoreSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSpinner(context, attrs, defStyle, Spinner.MODE_DROPDOWN) {
    private var itemSelectedListener: AdapterView.OnItemSelectedListener? = null

    override fun setSelection(position: Int) {
        super.setSelection(position)

        if (position == getSelectedItemPosition()) {
            // The listener is kept here instead of the base class, so notify it directly
            if (itemSelectedListener != null) {
                // The parent and view are passed as null and the id as 0, so listeners can only
                // rely on position.
                itemSelectedListener!!.onItemSelected(null, null, position, 0)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun setOnItemSelectedListener(itemSelectedListener: AdapterView.OnItemSelectedListener?) {
        // super is not called, so the base class never holds this listener.
        this.itemSelectedListener = itemSelectedListener
    }
}
