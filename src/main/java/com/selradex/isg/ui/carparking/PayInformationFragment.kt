/*
 * Shows the amount due for a parking record and lets the user pick a payment route. In
 * onViewCreated the Price is read from the arguments, and its instanceId is sent to getParkDetail
 * in a coroutine tied to the view's lifecycle. The response either fills in the amount and reveals
 * the payment rows, or, when the record is already paid, shows a dialog that goes back. The
 * payment buttons open FRBkmPayment or CreditCardFragment on ACParkPayment's back stack, but only
 * when the displayed amount parses to a non-zero number. The fragment casts its activity to
 * ACParkPayment, so it can only be hosted there.
 */
package com.selradex.isg.ui.carparking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.response.ErrorModel
import com.selradex.isg.response.Price
import com.selradex.isg.response.get
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.FragmentPayInformationBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PayInformationFragment : BaseFragment() {
    private var binding: FragmentPayInformationBinding? = null

    /**
     * Assigned in onViewCreated before sendRequest reads price.instanceId. Any read before that
     * point throws.
     */
    lateinit var price: Price

    override fun getLayoutResId() = 0
    override fun getContentView(): View {
        return binding!!.root
    }

    // The amount shown is "<price> <currency>", or "0" before loading; a zero amount is not paid.
    private val hasAmount: Boolean
        get() = (binding!!.tvAmount.text.split(" ")[0].toDoubleOrNull() ?: 0.0) != 0.0

    /**
     * For example, "12.5 TRY" gives 12.5 and the payment screen opens, while the initial "0" gives
     * 0.0 and the click is ignored without any message.
     */
    private fun onBkmPaymentClicked(view: View) {
        if (hasAmount) {
            (activity as ACParkPayment).showFragment(FRBkmPayment.newInstance(price), true)
        }
    }

    private fun onCreditCardClicked(view: View) {
        if (hasAmount) {
            (activity as ACParkPayment).showFragment(CreditCardFragment.newInstance(price), true)
        }
    }

    private fun sendRequest() {
        // Any exception from getParkDetail goes to ErrorHandler, which hides the loading dialog
        // and shows an error. The request is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(ErrorHandler(this)) {
            (activity as ACParkPayment).showLoading()

            // A suspending call. If it throws, the lines below are skipped and ErrorHandler
            // handles the exception.
            val response =
                MainApplication.rioManager.getParkDetail(price.instanceId)

            (activity as ACParkPayment).hideLoading()

            // The price arrives in hundredths. For example, 1250 becomes 12.5 and 1200 becomes
            // 12.0, which is then shown as "12.0 <currency>".
            if (!response.isPaid) {
                // Calculate price
                val result: Double = response.price / 100.0

                // Update related views
                binding!!.tvAmount.text = "$result ${response.currencyCode}"
                // The payment rows become visible only here, after an unpaid response, so the
                // buttons cannot be reached before an amount is known.
                binding!!.llAmount.visibility = View.VISIBLE
                binding!!.llPayment.visibility = View.VISIBLE
            } else {
                // Already paid, nothing left to pay
                AlertDialog.Builder(requireContext())
                    .setTitle("Ödeme bulunamadı")
                    .setIcon(R.drawable.ic_error)
                    .setMessage("Plaka ile ödeme bulunamadı.")
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        activity?.onBackPressed()
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * The message shown falls back in order: the explicit message, then the message parsed from
     * the JSON error body, then the throwable's message, then fixed text. A body that is not valid
     * JSON makes Gson throw, and that case is treated as having no parsed error.
     */
    private fun showError(message: String? = null, errorBody: String? = null, throwable: Throwable? = null) {
        val responseError: ErrorModel? = try {
            Gson().fromJson(errorBody, ErrorModel::class.java)
        } catch (e: Exception) {
            null
        }

        (activity as ACParkPayment).hideLoading()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.wifi_connect_error_title)
            .setIcon(R.drawable.ic_error)
            .setMessage(
                message ?:
                (responseError?.message?.get() ?: throwable?.message ?: "Bir hata oluştu.")
            )
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Passed as a context element to launch, so an exception thrown inside sendRequest's coroutine
     * is delivered here instead of crashing the app. Cancellation exceptions are not delivered to
     * this handler.
     */
    private class ErrorHandler(private val fragment: PayInformationFragment) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            (fragment.activity as ACParkPayment).hideLoading()
            // A failed call carries the backend's error body as its message.
            fragment.showError(null, exception.message, exception)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before super.onCreateView, because getContentView dereferences binding with !!.
        binding = FragmentPayInformationBinding.inflate(inflater, container, false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        /* Clear binding */
        binding = null
    }

    /**
     * Set on every resume, so coming back from a payment fragment with Back restores this screen's
     * title.
     */
    override fun onResume() {
        super.onResume()

        (activity as ACParkPayment).setToolbarTitle(getString(R.string.car_purchase))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get price object from arguments
        price = requireArguments().getSerializable("price") as Price

        // Set listeners
        binding!!.btnBkmPayment.setOnClickListener(this::onBkmPaymentClicked)
        binding!!.btnCreditCard.setOnClickListener(this::onCreditCardClicked)

        // Send initial request
        sendRequest()
    }

    /**
     * newInstance stores the Price under the key "price", and onViewCreated reads it back with the
     * same key, so the two must stay the same.
     */
    companion object Factory {
        fun newInstance(price: Price): PayInformationFragment {
            return PayInformationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("price", price)
                }
            }
        }
    }
}
