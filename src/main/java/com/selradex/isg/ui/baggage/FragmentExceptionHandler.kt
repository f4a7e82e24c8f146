/*
 * Turns an uncaught failure of a baggage lookup coroutine into a cancelable error dialog after
 * hiding the loading dialog. A throwable with no message gets a fixed fallback text.
 */
package com.selradex.isg.ui.baggage

import androidx.appcompat.app.AlertDialog
import com.selradex.isg.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class FragmentExceptionHandler(key: CoroutineExceptionHandler.Key, private val fragment: BaggageFragment) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        (fragment.activity as ACBaggage).dismissProgress()
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.wifi_connect_error_title)
            .setIcon(R.drawable.ic_error)
            .setMessage(e.message ?: "Bir hata oluştu.")
            .setCancelable(true)
            .create().show()
    }
}
