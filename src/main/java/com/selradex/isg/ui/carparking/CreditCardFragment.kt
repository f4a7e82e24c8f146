/*
 * Collects credit card details for paying a parking fee, checks them and starts the payment.
 * onViewCreated reads the Price that newInstance put in the arguments, asks whether an invoice is
 * wanted, and ties the month and year spinners to their text fields. The pay button runs
 * validateInputs, then checkForPrice fetches the park detail, stores it as identifierState and
 * calls pay(), which sends a CardPayment and shows the returned HTML in a PaymentWebFragment. A
 * "PaymentOrderId" result on the activity's fragment manager starts checkOrder, which shows the
 * payment status. Each coroutine has its own exception handler that routes failures to showError.
 */
package com.selradex.isg.ui.carparking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.response.CardPayment
import com.selradex.isg.response.IdentifierState
import com.selradex.isg.response.Price
import com.selradex.isg.response.get
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.BaseFragment
import unnamed.CCITextWatcher
import unnamed.FragmentCreditCardBinding
import unnamed.InvoiceInfoFragment
import unnamed.SpinnerItemAdapter
import unnamed.Validations
import unnamed.errorMessage
import java.util.Calendar

class CreditCardFragment : BaseFragment(), Validations {

    /**
     * Set from the arguments in onViewCreated; checkForPrice and pay read its instanceId, so
     * reading it before onViewCreated throws.
     */
    lateinit var price: Price
    /**
     * Filled by checkForPrice from the park detail just before pay() runs; pay() takes the amount
     * from its price and sends 0 when this is null.
     */
    private var identifierState:IdentifierState? = null
    private var _binding: FragmentCreditCardBinding? = null

    // This property is only valid between onCreateView and
    //  onDestroyView.
    private val binding get() = _binding!!

    override fun getContentView(): View = binding.root

    override fun getLayoutResId(): Int = 0

    /**
     * This handler and the two below do the same thing: any exception not caught inside the
     * launched coroutine goes to showError, which hides the loading indicator and shows the
     * exception's message.
     */
    class CheckPriceExceptionHandler(val fragment: CreditCardFragment) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            fragment.showError(e = exception)
        }
    }

    class CheckOrderExceptionHandler(val fragment: CreditCardFragment) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            fragment.showError(e = exception)
        }
    }

    class PayExceptionHandler(val fragment: CreditCardFragment) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            fragment.showError(e = exception)
        }
    }

    /**
     * An explicit message wins over the exception's text. The dialog can always be dismissed with
     * back; withCancelButton only adds a cancel button.
     */
    fun showError(message: String? = null, e: Throwable? = null, withCancelButton: Boolean = false) {
        (activity as ACParkPayment).hideLoading()

        // Loading is hidden first because the exception handlers call this while the loading
        // indicator of the failed coroutine may still be showing.
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.wifi_connect_error_title)
            .setIcon(R.drawable.ic_error)
            .setMessage(message ?: e.errorMessage())
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { _, _ -> }

        if (withCancelButton) {
            dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> }
        }

        dialogBuilder
            .create()
            .show()

    }

    fun getIdentifierState(): IdentifierState? {
        return identifierState
    }

    fun setIdentifierState(identifierState: IdentifierState?) {
        this.identifierState = identifierState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before the super call so that binding, and getContentView with it, can be used
        // during the base class's onCreateView.
        _binding = FragmentCreditCardBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws, so no listener or coroutine may touch the views once the
        // view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as ACParkPayment).invoice = null
        (activity as ACParkPayment).setToolbarTitle(getString(R.string.card_payment))
        // The cast throws if there is no "price" argument, which happens when the fragment was not
        // built with newInstance; the invoice reset just above makes a new screen start without
        // one.
        price = requireArguments().getSerializable("price") as Price

        // If the box is unchecked, the first click only checks it; the check listener below then
        // calls performClick again, and since the box is now checked the invoice dialog opens.
        // Either path ends in InvoiceInfoFragment.
        binding.invoiceInfo.setOnClickListener {
            if (!binding.cbInvoice.isChecked) {
                binding.cbInvoice.isChecked = true
            } else {
                val dialog = InvoiceInfoFragment()
                dialog.show(childFragmentManager, null)
            }
        }

        // Unchecking clears the activity's invoice, so pay() sends null for it.
        binding.cbInvoice.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.invoiceInfo.performClick()
            } else {
                (requireActivity() as ACParkPayment).invoice = null
            }
        }

        // Shown each time the view is created. "Yes" checks the box, which opens the invoice
        // dialog through the listeners above. "No" unchecks it, and that does nothing if the box
        // is already unchecked, because the listener fires only on a change.
        AlertDialog
            .Builder(requireContext())
            .setMessage(getString(R.string.receipt_ask_description))
            .setCancelable(true)
            .setNegativeButton(R.string.no) { _, _ ->
                binding.cbInvoice.isChecked = false
            }
            .setPositiveButton(R.string.yes) { _, _ ->
                binding.cbInvoice.isChecked = true
            }
            .create().show()

        // pay() removes spaces from this field before sending, so any spacing added while typing
        // does not reach the request.
        binding.etCardNumber.addTextChangedListener(CCITextWatcher())

        // The month field only opens the spinner; its text is set by the spinner's listener below.
        binding.etMonth.setOnClickListener {
            binding.spinnerMonth.performClick()
        }

        // The items are "1" to "12" with no leading zero, so January fills etMonth with "1".
        binding.spinnerMonth.adapter = SpinnerItemAdapter(requireContext(), (1..12).map { it.toString() })
        binding.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A plain Spinner reports an initial selection, with its view, once its adapter is
                // laid out, and that first callback only sets the tag. CoreSpinner reports each
                // pick with no view, the month already selected included, so etMonth stays empty
                // until the user actually picks a month, January too.
                if (view != null && binding.etMonth.tag == null) {
                    binding.etMonth.tag = true
                } else {
                    binding.etMonth.setText(binding.spinnerMonth.adapter.getItem(position).toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.etYear.setOnClickListener {
            binding.spinnerYear.performClick()
        }

        // Lists the current year and the 50 years after it, 51 items in all; in year Y the first
        // item is Y and the last is Y+50.
        binding.spinnerYear.adapter = SpinnerItemAdapter(
            requireContext(), (Calendar.getInstance()
                .get(Calendar.YEAR)..Calendar
                .getInstance()
                .get(Calendar.YEAR) + 50).map { it.toString() })
        binding.spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // As with the month spinner, etYear is not pre-filled with the current year, and
                // picking the current year fills it.
                if (view != null && binding.etYear.tag == null) {
                    binding.etYear.tag = true
                } else {
                    binding.etYear.setText(binding.spinnerYear.adapter.getItem(position).toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The check for the price and the payment start only when every field passes validation;
        // otherwise each failing field shows its own error.
        binding.btnPay.setOnClickListener {
            if (validateInputs()) {
                checkForPrice()
            }
        }

        // The fragment is the lifecycle owner, so the listener is active only while the fragment
        // is started. A missing orderId is passed on as an empty string.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PaymentOrderId",
            this
        ) { requestKey, bundle ->
            when (requestKey) {
                "PaymentOrderId" -> {
                    val orderId = bundle.getString("orderId")
                    checkOrder(orderId.orEmpty())
                }
            }
        }
    }

    /**
     * If getParkDetail throws, the hideLoading line is skipped, and CheckPriceExceptionHandler
     * hides the indicator through showError.
     */
    private fun checkForPrice() {
        lifecycleScope.launch(CheckPriceExceptionHandler(this)) {
            (activity as ACParkPayment).showLoading()
            val rioManager = MainApplication.getRioManager()
            val response = rioManager.getParkDetail(price.instanceId)
            (activity as ACParkPayment).hideLoading()
              // A null isPaid counts as unpaid, so the payment goes ahead.
              if (response.isPaid == true) {
                  val dialogBuilder = AlertDialog.Builder(requireContext())
                      .setTitle(R.string.wifi_connect_error_title)
                      .setIcon(R.drawable.ic_error)
                      .setMessage(if (MainApplication.getLanguage() == MainApplication.Language.TURKISH) {"Otopark ücreti ödenmiş!"} else {"The amount is already paid!"})
                      .setCancelable(true)
                      .setPositiveButton(R.string.ok) { _, _ -> }

                  dialogBuilder
                      .create()
                      .show()
            } else {
                  // Must come before pay(), because pay() reads the amount from identifierState
                  // when it builds the CardPayment.
                  setIdentifierState(response)
                  pay()
              }
        }
    }

    private fun checkOrder(orderId: String) {
        // Asks for the status of the given order. A null isPaid counts as a failure here.
        lifecycleScope.launch(CheckOrderExceptionHandler(this)) {
            (activity as ACParkPayment).showLoading()
            val rioManager = MainApplication.getRioManager()
            val response = rioManager.checkPaymentStatus(orderId)
            (activity as ACParkPayment).hideLoading()
            // The success dialog cannot be dismissed with back, so the only way out is OK, which
            // finishes the activity. The error dialog can be cancelled, and its OK goes back.
            if (response.isPaid == true) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.wifi_connect_success_title)
                    .setIcon(R.drawable.ic_success)
                    .setMessage(response.message?.get())
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        (activity as ACParkPayment).finish()
                    }
                    .create()
                    .show()
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.wifi_connect_error_title)
                    .setIcon(R.drawable.ic_error)
                    .setMessage(response.message?.get())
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
     * Checks every field without stopping at the first failure, so all invalid fields show their
     * errors at once. Each validator returns a pair of whether the value is valid and a string
     * resource for the error. A field that passes has its old error cleared. Name, number and CVV
     * are trimmed first; month and year come from the spinners.
     */
    private fun validateInputs(): Boolean {
        var validations = true

        val cardHolderNameState = validateCardHolderName(binding.etCardHolderName.text.toString().trim())
        if (!cardHolderNameState.first) {
            binding.etCardHolderName.error = getString(cardHolderNameState.second)
            validations = false
        } else {
            binding.etCardHolderName.error = null
        }

        val cardNumberState = validateCardNumber(binding.etCardNumber.text.toString().trim())
        if (!cardNumberState.first) {
            binding.etCardNumber.error = getString(cardNumberState.second)
            validations = false
        } else {
            binding.etCardNumber.error = null
        }

        val monthState = validateCardMonth(binding.etMonth.text.toString())
        if (!monthState.first) {
            binding.etMonth.error = getString(monthState.second)
            validations = false
        } else {
            binding.etMonth.error = null
        }

        val yearState = validateCardYear(binding.etYear.text.toString())
        if (!yearState.first) {
            binding.etYear.error = getString(yearState.second)
            validations = false
        } else {
            binding.etYear.error = null
        }

        val cvvState = validateCvv(binding.etCvv.text.toString().trim())
        if (!cvvState.first) {
            binding.etCvv.error = getString(cvvState.second)
            validations = false
        } else {
            binding.etCvv.error = null
        }

        return validations
    }


    /**
     * The amount is identifierState's price converted to an Int, or 0 if there is none. The card
     * number is sent without spaces, and the invoice comes from the activity, which is null when
     * the box is unchecked.
     */
    private fun pay() {
        lifecycleScope.launch(PayExceptionHandler(this)) {
            (activity as ACParkPayment).showLoading()
            val rioManager = MainApplication.getRioManager()
            val response = rioManager.initBulutPayment(
                price.instanceId,
                CardPayment(
                    price.instanceId,
                    identifierState?.price?.toInt() ?: 0,
                    binding.etCardNumber.text?.toString()?.trim()?.replace(" ", "") ?: "",
                    binding.etCardHolderName.text?.toString()?.trim() ?: "",
                    binding.etCvv.text?.toString()?.trim() ?: "",
                    binding.etMonth.text?.toString()?.trim() ?: "",
                    binding.etYear.text?.toString()?.trim() ?: "",
                    (requireActivity() as ACParkPayment).invoice
                )
            )

            val htmlContent = response.response?.htmlContent
            // An empty or missing page is thrown as an exception, so PayExceptionHandler shows it
            // through showError, just like a network failure.
            if (htmlContent.isNullOrEmpty()) {
                throw Exception("Html content is empty")
            } else {
                // The payment page opens as a dialog on the child fragment manager.
                val fragment = PaymentWebFragment.create(htmlContent)
                fragment.show(childFragmentManager, null)
            }
        }
    }

    companion object {
        /**
         * Stores the price under the "price" key that onViewCreated reads; creating the fragment
         * any other way makes that read throw.
         */
        fun newInstance(price: Price): CreditCardFragment {
            val fragment = CreditCardFragment()
            val bundle = Bundle()
            bundle.putSerializable("price", price)
            fragment.arguments = bundle
            return fragment
        }
    }
}
