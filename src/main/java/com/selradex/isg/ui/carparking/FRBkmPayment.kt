/*
 * Runs a parking-fee payment screen that pays through the BKM Express SDK after phone and SMS-code
 * checks. The user enters a phone number and sends a code, and typing a six-character code makes
 * the backend say whether a card is stored, which picks between the add-card panel and the pay
 * panel. Adding or changing a card opens the SDK with a backend token or ticket, and paying first
 * reloads the park detail, then asks for confirmation before posting a BKMPayment. The methods
 * share `otp`, `identifierState`, the view binding, and the host `ACParkPayment`, which owns the
 * loading indicator and the invoice. Each backend call runs in `lifecycleScope` with a handler
 * that sends failures to `showError`.
 */
package com.selradex.isg.ui.carparking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bkm.bexandroidsdk.core.BEXStarter
import com.bkm.bexandroidsdk.core.BEXSubmitConsumerListener
import com.bkm.bexandroidsdk.en.Environment
import com.google.gson.Gson
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.response.BKMPayment
import com.selradex.isg.response.ErrorModel
import com.selradex.isg.response.IdentifierState
import com.selradex.isg.response.Price
import com.selradex.isg.response.get
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.ErrorUtils
import unnamed.FragmentBkmPaymentBinding
import unnamed.InvoiceInfoFragment
import unnamed.ViewUtils

/**
 * Registers itself as the TextWatcher of `etOtp`, so typing in the code field drives the flow from
 * `afterTextChanged`.
 */
class FRBkmPayment : BaseFragment(), TextWatcher {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; `requireBinding` throws outside that
     * window, so any code that touches views must run while the view exists.
     */
    private var binding: FragmentBkmPaymentBinding? = null
    override fun getContentView(): View {
        // getContentView reads requireBinding, so the binding has to be inflated before anything
        // calls it.
        return requireBinding.root
    }
    override fun getLayoutResId(): Int {
        return 0
    }
    /**
     * Filled from the arguments in `onViewCreated`; `instanceId` reads it, so every backend call
     * has to come after that point.
     */
    lateinit var price: Price
    /**
     * Set only by `checkForPrice` when the park is unpaid; `pay` sends its price and falls back to
     * 0 while it is still null.
     */
    var identifierState: IdentifierState? = null
    private val requireBinding
        get() = binding!!

    /**
     * Holds the accepted SMS code, and is set only when exactly six non-space characters are
     * typed; `sendOtp` resets it to empty on both success and failure.
     */
    private var otp = ""

    private val instanceId: String
        get() = price.instanceId

    // Phone number without spaces and parentheses
    private val phoneNumber: String
        get() = requireBinding.etPhone.text.toString()
            .replace(" ", "")
            .replace("(", "")
            .replace(")", "")

    /**
     * Posts the payment and, on success, shows a dialog that cannot be dismissed and whose OK
     * finishes the host activity. If the call throws, the `hideLoading` below is skipped, and
     * `showError` hides the indicator instead. The invoice comes from the activity: it is null
     * unless the bill option was chosen after `onViewCreated` cleared it.
     */
    private fun pay() {
        lifecycleScope.launch(CoroutineExceptionHandler { _, ex -> showError(e = ex) }) {
            (activity as ACParkPayment).showLoading()
            val payResp = MainApplication.rioManager.payBkmFast(
                instanceId,
                BKMPayment(
                    instanceId,
                    identifierState?.price?.toInt() ?: 0,
                    otp,
                    phoneNumber,
                    (requireActivity() as ACParkPayment).invoice
                )
            )
            (activity as ACParkPayment).hideLoading()

            AlertDialog.Builder(requireContext())
                .setTitle(R.string.success)
                .setIcon(R.drawable.ic_success)
                .setMessage(payResp.message?.get()
                    ?: "Ödemeniz başarılı şekilde tamamlandı")
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    activity?.finish()
                }.create().show()
        }
    }

    /**
     * Reloads the park detail before paying, so a fee already settled elsewhere is caught. Only
     * the unpaid branch stores `identifierState` and offers Yes, which calls `pay`; the paid
     * branch shows an info dialog and stops.
     */
    private fun checkForPrice() {
        lifecycleScope.launch(CoroutineExceptionHandler { _, ex -> showError(e = ex) }) {
            (activity as ACParkPayment).showLoading()
            val parkDetail = MainApplication.rioManager.getParkDetail(instanceId)
            (activity as ACParkPayment).hideLoading()
            if (!parkDetail.isPaid) {
                identifierState = parkDetail
                // A Double division for display: 1250 becomes 12.5 (not 12.50), followed by the
                // currency code.
                val priceAmount = (parkDetail.price / 100.0)
                // Only Turkish gets the Turkish text; every other language setting gets English.
                val message = if (MainApplication.language == MainApplication.Language.TURKISH) {
                    "$priceAmount ${parkDetail.currencyCode} tutarındaki otopark ücretinizi ödemek istiyor musunuz?"
                } else {
                    "Do you want to pay the amount of $priceAmount ${parkDetail.currencyCode}?"
                }

                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.success)
                    .setIcon(R.drawable.ic_success)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { _, _ -> pay() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .create().show()
            } else {
                val message = if (MainApplication.language == MainApplication.Language.TURKISH) {
                    "Otopark ücreti ödenmiş!"
                } else {
                    "The amount is already paid!"
                }

                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.wifi_connect_error_title)
                    .setIcon(R.drawable.ic_error)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, null).create().show()
            }
        }
    }

    /**
     * Needs the same six-character code as `checkUserRequest`, since the backend call sends it
     * with the phone number.
     */
    private fun removeConsumer() {
        if (otp.length < 6) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setIcon(R.drawable.ic_error)
                .setMessage(getString(R.string.check_otp))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null).create().show()
            return
        }

        lifecycleScope.launch(CoroutineExceptionHandler { _, ex -> showError(e = ex) }) {
            (activity as ACParkPayment).showLoading()
            val removeResp = MainApplication.rioManager.removeConsumer(instanceId, phoneNumber, otp)
            (activity as ACParkPayment).hideLoading()
            // Here the error dialog, with a Cancel button too, carries the success text.
            showError(removeResp.message?.get() ?: "Kartınız silinmiştir", withCancelButton = true)
            ViewUtils.hideKeyboard(activity)
            // Asks the backend again so the panels match the card state after removal.
            checkUserRequest()
        }
    }

    /**
     * Does nothing when the phone field is empty. On success it hides the card and pay panels,
     * shows the code row and locks the phone field, so the code that follows belongs to the number
     * it was sent to.
     */
    private fun sendOtp() {
        if (phoneNumber.isEmpty()) {
            return
        }
        ViewUtils.hideKeyboard(activity)
        // On failure it undoes the code step: hides the code row, clears `otp` and unlocks the
        // phone field so the number can be corrected.
        lifecycleScope.launch(CoroutineExceptionHandler { _, ex ->
            (activity as ACParkPayment).hideLoading()
            requireBinding.llOtp.isVisible = false
            otp = ""
            requireBinding.etPhone.isEnabled = true
            showError(e = ex)
        }) {
            (activity as ACParkPayment).showLoading()
            MainApplication.rioManager.sendBkmOtp(instanceId, phoneNumber)
            requireBinding.apply {
                flAddBkm.isVisible = false
                btnAddBkmCard.isVisible = false
                btnPayWithBkm.isVisible = false
                llWantBill.isVisible = false
                llBkm.isVisible = false
                llOtp.isVisible = true
                // Clearing the field fires `afterTextChanged` with an empty value, which does
                // nothing because its length is not 6.
                etOtp.setText("")
                otp = ""
                etPhone.isEnabled = false
            }
            (activity as ACParkPayment).hideLoading()
        }
    }

    /**
     * Parses `message` as an ErrorModel JSON body; bad JSON becomes null through the catch, and
     * the dialog then shows the default Turkish prompt. Its only button sends a new code.
     */
    fun showOtpError(message: String? = null) {
        val errorModel = try {
            Gson().fromJson(message, ErrorModel::class.java)
        } catch (e: Exception) {
            null
        }
        (activity as ACParkPayment).hideLoading()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.wifi_connect_error_title)
            .setIcon(R.drawable.ic_error)
            .setMessage(errorModel?.message?.get() ?: "Lütfen sms otp giriniz")
            .setCancelable(false)
            .setPositiveButton(R.string.send_otp) { _, _ ->
                sendOtp()
            }.create().show()
    }

    /**
     * Picks the text in order: explicit `message`, then the message inside a parsed `errorBody`,
     * then `ErrorUtils.errorMessage(e)`, and null when none applies. It hides the loading
     * indicator first because the coroutine handlers rely on this to clear it after a failed call.
     */
    private fun showError(
        message: String? = null,
        errorBody: String? = null,
        e: Throwable? = null,
        withCancelButton: Boolean = false
    ) {
        // A null or malformed body yields no model, so the chain moves on to the exception.
        val errorModel = try {
            Gson().fromJson(errorBody, ErrorModel::class.java)
        } catch (e: Exception) {
            null
        }
        val messageVal = (message
            ?: (
                    if (errorModel != null) {
                        errorModel.message?.get()
                    } else {
                        null
                    } ?: (
                            if (e != null) {
                                ErrorUtils.errorMessage(e)
                            } else {
                                null
                            })))

        (activity as ACParkPayment).hideLoading()
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.wifi_connect_error_title)
            .setIcon(R.drawable.ic_error)
            .setMessage(messageVal)
            .setCancelable(true)
            .setPositiveButton(R.string.ok, null)

        // The Cancel button only closes the dialog and runs nothing.
        if (withCancelButton) {
            dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> }
        }
        dialogBuilder.create().show()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    /**
     * Strips spaces and accepts only exactly six characters: "123 456" becomes "123456" and starts
     * `checkUserRequest`, while 5 or 7 characters leave `otp` at its previous value.
     */
    override fun afterTextChanged(editable: Editable?) {
        val otpValue = editable.toString().replace(" ", "")
        if (otpValue.length == 6) {
            otp = otpValue
            checkUserRequest()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment framework adds the returned view.
        binding = FragmentBkmPaymentBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, `requireBinding` throws, including for coroutines or SDK callbacks that
        // arrive later.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as ACParkPayment).invoice = null
        (activity as ACParkPayment).setToolbarTitle(getString(R.string.bkm_phone))

        // Written by `newInstance`; a missing "price" key makes this cast throw.
        price = requireArguments().getSerializable("price") as Price
        requireBinding.apply {
            // IME Done sends the code only for a non-empty number. Returning false lets the editor
            // run its default handling.
            etPhone.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (textView.text.toString().isEmpty()) {
                        false
                    } else {
                        sendOtp()
                        true
                    }
                } else {
                    false
                }
            }

            // Removing first keeps this watcher registered once, so a six-character code does not
            // start several checks.
            etOtp.removeTextChangedListener(this@FRBkmPayment)
            etOtp.addTextChangedListener(this@FRBkmPayment)

            btnAddBkmCard.setOnClickListener {
                addNewCard()
            }

            btnPayWithBkm.setOnClickListener {
                checkForPrice()
            }

            btnChangeCard.setOnClickListener {
                changeCard()
            }

            // Removal only goes ahead after the user confirms it in this dialog.
            btnDeleteCard.setOnClickListener {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.wifi_connect_error_title)
                    .setIcon(R.drawable.ic_error)
                    .setMessage(getString(R.string.delete_card))
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok) { _, _ -> removeConsumer() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .create().show()
            }

            // Works with the checkbox listener below: tapping the row while unchecked checks the
            // box, the listener clicks the row again, and the row, now checked, opens the invoice
            // form. Tapping it while checked opens the form directly.
            llWantBill.setOnClickListener {
                if (!cbBill.isChecked) {
                    cbBill.isChecked = true
                } else {
                    InvoiceInfoFragment().show(childFragmentManager, null)
                }
            }

            // Unchecking drops the invoice, so `pay` sends null.
            cbBill.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    llWantBill.performClick()
                } else {
                    (requireActivity() as ACParkPayment).invoice = null
                }
            }
        }
    }

    /**
     * Fetches a consumer token with the phone number and code, then opens the SDK in production
     * mode to register a card. Card digits in the callback switch to the pay panel, and null
     * digits return to the add-card panel. SDK failure and cancel both end in `showError`.
     */
    private fun addNewCard() {
        lifecycleScope.launch(CoroutineExceptionHandler { _, ex -> showError(e = ex) }) {
            (activity as ACParkPayment).showLoading()

            val consumerIdTicketResponse = MainApplication.rioManager.getTicketForConsumerId(
                instanceId,
                phoneNumber,
                otp
            )
            (activity as ACParkPayment).hideLoading()
            BEXStarter.startSDKForSubmitConsumer(
                requireContext(),
                Environment.PROD,
                consumerIdTicketResponse.bkmExpress.token,
                object : BEXSubmitConsumerListener {
                    override fun onSuccess(first6: String?, last2: String?) {
                        if (first6 == null || last2 == null) {
                            requireBinding.apply {
                                flAddBkm.isVisible = true
                                btnAddBkmCard.isVisible = true
                                btnPayWithBkm.isVisible = false
                                llBkm.isVisible = false
                            }
                            return
                        }
                        requireBinding.apply {
                            flAddBkm.isVisible = false
                            btnAddBkmCard.isVisible = false
                            btnPayWithBkm.isVisible = true
                            llWantBill.isVisible = true
                            llBkm.isVisible = true
                            // Masks the middle digits: first6 "123456" and last2 "78" give
                            // "123456** **** **78".
                            tvCardNumber.text = "$first6** **** **$last2"
                        }
                    }

                    override fun onFailure(code: Int, reason: String?) {
                        // Shows the SDK code and reason together, such as "5 timeout".
                        showError(message = "$code $reason")
                    }

                    override fun onCancelled() {
                        showError(message = "İşlem iptal edildi.")
                    }
                }
            )
        }
    }

    /**
     * Same flow as `addNewCard`, but it uses the ticket from `getTicketByConsumerId` and the SDK's
     * re-submit entry, which replaces the stored card.
     */
    private fun changeCard() {
        lifecycleScope.launch(CoroutineExceptionHandler { _, ex -> showError(e = ex) }) {
            (activity as ACParkPayment).showLoading()
            val ticketbyidResp = MainApplication.rioManager.getTicketByConsumerId(
                instanceId,
                phoneNumber,
                otp
            )
            (activity as ACParkPayment).hideLoading()
            BEXStarter.startSDKForReSubmitConsumer(
                requireContext(),
                Environment.PROD,
                ticketbyidResp.bkmExpress.ticket,
                object : BEXSubmitConsumerListener {
                    override fun onSuccess(first6: String?, last2: String?) {
                        if (first6 == null || last2 == null) {
                            requireBinding.apply {
                                flAddBkm.isVisible = true
                                btnAddBkmCard.isVisible = true
                                btnPayWithBkm.isVisible = false
                                llWantBill.isVisible = false
                                llBkm.isVisible = false
                            }
                            return
                        }
                        requireBinding.apply {
                            flAddBkm.isVisible = false
                            btnAddBkmCard.isVisible = false
                            btnPayWithBkm.isVisible = true
                            llWantBill.isVisible = true
                            llBkm.isVisible = true
                            tvCardNumber.text = "$first6** **** **$last2"

                        }
                    }

                    override fun onFailure(code: Int, reason: String?) {
                        showError(message = "$code $reason")
                    }

                    override fun onCancelled() {
                        showError(message = "İşlem iptal edildi.")
                    }
                }
            )
        }
    }

    /**
     * Called from `afterTextChanged` and `removeConsumer`, and uses the same six-character guard
     * as `removeConsumer`. It asks the backend about the user with the phone number and code, then
     * hides the code row whatever the answer.
     */
    private fun checkUserRequest() {
        if (otp.length < 6) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setIcon(R.drawable.ic_error)
                .setMessage(getString(R.string.check_otp))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null).create().show()
            return
        }

        lifecycleScope.launch(CoroutineExceptionHandler { _, ex -> showError(e = ex) }) {
            (activity as ACParkPayment).showLoading()
            val isBkmUser = MainApplication.rioManager.isBkmExpressUser(
                instanceId,
                phoneNumber,
                otp
            )

            requireBinding.llOtp.isVisible = false

            // The add-card panel is shown when `isUserval` is true or any card field is missing;
            // only a complete card with `isUserval` false reaches the pay panel.
            if (isBkmUser.isUserval || isBkmUser.cardInfo == null || isBkmUser.cardInfo.first6 == null || isBkmUser.cardInfo.last2 == null) {
                requireBinding.apply {
                    flAddBkm.isVisible = true
                    btnAddBkmCard.isVisible = true
                    btnPayWithBkm.isVisible = false
                    llWantBill.isVisible = false
                    llBkm.isVisible = false
                }
            } else {
                requireBinding.apply {
                    flAddBkm.isVisible = false
                    btnAddBkmCard.isVisible = false
                    btnPayWithBkm.isVisible = true
                    llWantBill.isVisible = true
                    llBkm.isVisible = true
                    tvCardNumber.text =
                        "${isBkmUser.cardInfo?.first6}** **** **${isBkmUser.cardInfo?.last2}"
                }
                // Asks whether a receipt is wanted. Yes checks `cbBill`, and its listener opens
                // the invoice form; No unchecks it, which clears the invoice only if it was
                // checked, because the listener fires only on a change.
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.receipt_ask_description))
                    .setCancelable(true)
                    .setNegativeButton(R.string.no) { _, _ ->
                        requireBinding.cbBill.isChecked = false
                    }
                    .setPositiveButton(R.string.yes) { _, _ ->
                        requireBinding.cbBill.isChecked = true
                    }.create().show()
            }
            // These two steps run only on success; on failure `showError` hides the loading
            // indicator.
            ViewUtils.hideKeyboard(activity)
            (activity as ACParkPayment).hideLoading()
        }
    }

    companion object {
        /**
         * Stores the Price under the "price" key that `onViewCreated` reads back, so Price must be
         * Serializable.
         */
        fun newInstance(price: Price): FRBkmPayment {
            return FRBkmPayment().apply {
                arguments = Bundle().apply {
                    putSerializable("price", price)
                }
            }
        }
    }
}
