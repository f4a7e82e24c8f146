package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialogs: shows the subclass's root view, and whether a tap outside
 * cancels is the subclass's choice.
 */
open class BaseDialogFragment : DialogFragment() {

    /** The dialog's content; null when the subclass builds its view in its own onCreateView. */
    open fun getRootView(): View? = null

    open fun shouldShowToolbar(): Boolean = false

    open fun shouldHideToolbar(): Boolean = true

    open fun isCancelableOnOutsideTouch(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getRootView()

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isCancelableOnOutsideTouch())
    }
}
