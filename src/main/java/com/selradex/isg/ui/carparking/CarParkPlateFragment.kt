/*
 * Lets the user start a car park lookup inside the ACParkPayment activity and then shows the
 * price. The action button asks the activity to open its QR reader. When onEvent receives a
 * TextEvent with non-empty text, sendRequest runs that text through the car park price call. On
 * success the result opens PayInformationFragment; on failure CarParkErrorHandler hides the
 * spinner and shows an error dialog. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.selradex.isg.ui.carparking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.response.CarParkIdentifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import unnamed.BaseFragment
import unnamed.ErrorUtils
import unnamed.FragmentPlateBinding
import unnamed.TextEvent
import unnamed.ViewUtils

class CarParkPlateFragment : BaseFragment() {
    var _binding: FragmentPlateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding get() = _binding!!
    override fun getContentView(): View {
        return binding.root
    }
    companion object {
        fun create() = CarParkPlateFragment()

        /**
         * Casts the host to ACParkPayment, so hosting this fragment in any other activity throws a
         * ClassCastException here.
         */
        private fun onConfirmClicked(fragment: CarParkPlateFragment, view: View) {
            (fragment.activity as ACParkPayment).run {
                openQrReader()
            }
        }
    }

    /**
     * Passed into launch as the coroutine's exception handler. It hides the loading indicator
     * before showing the dialog, so a failed price request does not leave the spinner on screen.
     */
    class CarParkErrorHandler(key: CoroutineContext.Key<*>, private val fragment: CarParkPlateFragment)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            (fragment.activity as ACParkPayment).hideLoading()
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.wifi_connect_error_title)
                .setIcon(R.drawable.ic_error)
                .setMessage(ErrorUtils.getMessage(exception))
                .setCancelable(true)
                .create()
                .show()
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before super.onCreateView runs, so getContentView already has a root to return
        // if the base class calls it.
        _binding = FragmentPlateBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view is not kept alive; any later binding access
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ACParkPayment).setToolbarTitle(getString(R.string.car_purchase))

        binding.actionButton.setOnClickListener {
            CarParkPlateFragment.onConfirmClicked(
                this,
                it
            )
        }
    }

    private fun sendRequest(plate: String) {
        ViewUtils.hideKeyboard(activity)
        // Tied to lifecycleScope, so it is cancelled when the fragment is destroyed. If
        // getCarParkPrice throws, the hideLoading and showFragment lines are skipped and the
        // handler takes over.
        lifecycleScope.launch(CarParkErrorHandler(CoroutineExceptionHandler.Key, this@CarParkPlateFragment)) {
            (activity as ACParkPayment).showLoading()
            val price = MainApplication.getRioManager().getCarParkPrice(CarParkIdentifier(plate))
            (activity as ACParkPayment).hideLoading()
            (activity as ACParkPayment).showFragment(PayInformationFragment.newInstance(price), true)
        }
    }

    @Subscribe
    fun onEvent(item: TextEvent) {
        // Null or "" text is ignored, so an empty event sends no request.
        if(!item.text.isNullOrEmpty()) {
            sendRequest(item.text)
        }
    }
}
