/*
 * Looks up baggage by a typed ticket or a scanned code. Search clicks and TextEvent posts both go
 * to sendRequest. It shows the activity's loading dialog and fetches in the fragment's
 * lifecycleScope. It then pushes the detail fragment onto the back stack, and failures go to
 * FragmentExceptionHandler.
 */
package com.selradex.isg.ui.baggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import unnamed.BaseFragment
import unnamed.FragmentBaggageBinding
import unnamed.TextEvent
import unnamed.hideKeyboard

class BaggageFragment : BaseFragment() {

    companion object {
        fun newInstance() = BaggageFragment()
    }

    private var binding: FragmentBaggageBinding? = null

    private fun getBinding() = binding!!

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getContentView(): View {
        return getBinding().root
    }

    private fun onSearchClick(view: View?) {
        val ticket: String = getBinding().ticketInput.text.toString()
        // An empty ticket sends nothing; a ticket of only spaces still counts as non-empty.
        if (ticket.isNotEmpty()) sendRequest(ticket)
    }

    private fun onQrClick(view: View?) {
        (activity as ACBaggage).openQrReader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ACBaggage).postToolbarTitle(getString(R.string.baggage_inquiry))
        getBinding().searchButton.setOnClickListener { onSearchClick(it) }
        getBinding().qrButton.setOnClickListener { onQrClick(it) }
    }

    fun sendRequest(ticket: String) {
        hideKeyboard(activity)
        // The handler is keyed by CoroutineExceptionHandler's companion Key, so uncaught failures
        // of this coroutine reach it. The coroutine is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(FragmentExceptionHandler(CoroutineExceptionHandler, this)) {
            (activity as ACBaggage).showProgress()
            val baggageResponse =
                MainApplication.getRioManager().getBaggage(ticket)
            (activity as ACBaggage).dismissProgress()
            (activity as ACBaggage).replaceFragment(BaggageDetailFragment.newInstance(baggageResponse), true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaggageBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs for EventBus TextEvent posts while this fragment is registered; null or empty text is
     * ignored.
     */
    @Subscribe
    fun onEvent(item: TextEvent) {
        if (!item.text.isNullOrEmpty()) sendRequest(item.text)
    }
}
