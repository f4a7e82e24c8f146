/*
 * Walks the car park payment flow of ACParkPayment against the scripted backend of BackendTest,
 * starting from the home screen's entry. It covers price lookup, card payment through 3-D Secure,
 * invoice data and wallet payment. A ticket reaches the screen as a TextEvent on the default
 * EventBus, just as ACQRReader posts it, and PayInformationFragment then shows the price. The
 * helpers share one activity controller in park, set by openFromHome. They look up views, the
 * fragment shown in flContainer and the latest dialog that is showing. Dialog buttons are pressed
 * and the main looper idled so each step's result is in place before the next check.
 */
package com.selradex.isg.ui.carparking

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.budiyev.android.codescanner.CodeScannerView
import com.obsalio.BackendTest
import com.obsalio.awaitMain
import com.selradex.isg.MainActivity
import com.selradex.isg.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.ParkPaymentHandlers
import unnamed.InvoiceInfoFragment
import unnamed.TextEvent

/** The car park payment jobs, from the home screen's entry, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CarParkPaymentTest : BackendTest() {

    private lateinit var park: ActivityController<ACParkPayment>

    /**
     * Throws through !! when the view is not in the car park activity, so a wrong screen fails
     * right at the lookup.
     */
    private fun <T : View> view(id: Int): T = park.get().findViewById<T>(id)!!

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun shown(): Fragment? = park.get().supportFragmentManager.findFragmentById(R.id.flContainer)

    /**
     * Only a dialog that is still showing counts, so a dismissed dialog that is still the latest
     * one is ignored.
     */
    private fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    private fun message(): String? = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun press(button: Int) {
        dialog()!!.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitMessage(): String {
        awaitMain("dialog") { message() != null }
        return message()!!
    }

    /** The car park screen, opened as the home screen opens it. */
    private fun openFromHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openParkingPayment()
        // The car park screen is built from the intent MainActivity started, so it gets the same
        // extras the home screen sets.
        park = Robolectric.buildActivity(ACParkPayment::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** Opens the car park screen and hands it a scanned ticket, as the code reader does. */
    private fun scan(ticket: String) {
        openFromHome()
        // The event reaches the screen openFromHome just built; the wait ends only once the price
        // screen has replaced the first one.
        EventBus.getDefault().post(TextEvent(ticket))
        awaitMain("price") { shown() is PayInformationFragment }
    }

    private fun scanUnpaid(ticket: String) {
        scan(ticket)
        // Waits for the payment choices, which appear even for an amount of 0.0 TRY, as
        // p2PriceScreenRules shows.
        awaitMain("amount") { view<View>(R.id.llPayment).visibility == View.VISIBLE }
    }

    @Test
    fun p1ScannedTicketShowsItsAmountAndThePaymentWays() {
        openFromHome()
        assertTrue(shown() is CarParkPlateFragment)
        view<Button>(R.id.actionButton).performClick()
        val readerIntent = shadowOf(park.get()).nextStartedActivity
        park.pause().stop()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The reader is built from the intent the action button started, so the scan returns the
        // way the car park screen expects.
        val reader = Robolectric.buildActivity(ACQRReader::class.java, readerIntent).setup().get()
        reader.findViewById<CodeScannerView>(R.id.scannerView)!!.feed("ISG-100200")
        // The price comes while the car park screen is still stopped under the reader.
        awaitMain("price") { shown() is PayInformationFragment }
        // Restarting makes the screen visible again; the amount is checked only after that, so the
        // wait requires both the price screen and the visible amount.
        park.restart().resume()
        awaitMain("amount") { shown() is PayInformationFragment && view<View>(R.id.llPayment).visibility == View.VISIBLE }
        assertTrue(reader.isFinishing)
        assertEquals("125.5 TRY", view<TextView>(R.id.tvAmount).text.toString())
    }

    @Test
    fun p2PriceScreenRules() {
        scan("ISG-100300")
        // For ISG-100300 a dialog comes instead of the payment choices.
        assertEquals("Plaka ile ödeme bulunamadı.", awaitMessage())

        scanUnpaid("ISG-100400")
        assertEquals("0.0 TRY", view<TextView>(R.id.tvAmount).text.toString())
        view<Button>(R.id.btnCreditCard).performClick()
        // At a zero amount neither payment way opens, and both clicks leave the price screen in
        // place.
        view<Button>(R.id.btnBkmPayment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is PayInformationFragment)

        // The next detail call fails with status 500 and a body keyed by language, and the dialog
        // is expected to show the English entry.
        backend.failNext("ParkPayment", "getDetail", 500, mapOf("tr" to "Sistem meşgul.", "en" to "System busy."), 1)
        scan("ISG-100220")
        assertEquals("System busy.", awaitMessage())

        // A fresh screen is opened without waiting for a price, because an unknown ticket never
        // reaches the price screen and stays on CarParkPlateFragment.
        openFromHome()
        EventBus.getDefault().post(TextEvent("ISG-999999"))
        assertEquals("No such ticket.", awaitMessage())
        assertTrue(shown() is CarParkPlateFragment)
    }

    private fun openCard(invoice: Boolean): CreditCardFragment {
        view<Button>(R.id.btnCreditCard).performClick()
        awaitMain("card form") { shown() is CreditCardFragment }
        assertEquals(park.get().getString(R.string.receipt_ask_description), awaitMessage())
        // Positive asks for an invoice and adds the invoice form inside the card fragment;
        // negative goes straight on with the card form alone.
        press(if (invoice) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
        return shown() as CreditCardFragment
    }

    private fun fillCard(holder: String, number: String, cvv: String, pickDate: Boolean) {
        view<EditText>(R.id.etCardHolderName).setText(holder)
        view<EditText>(R.id.etCardNumber).setText(number)
        view<EditText>(R.id.etCvv).setText(cvv)
        if (pickDate) {
            // Idling runs the spinners' selection callbacks before pay is pressed; without a pick,
            // the month and year fields stay in error, as p3CardFieldRules shows.
            view<Spinner>(R.id.spinnerMonth).setSelection(11)
            view<Spinner>(R.id.spinnerYear).setSelection(3)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Pays by card and follows the 3-D Secure page to its redirect; the order id comes back. */
    private fun payByCard(card: CreditCardFragment, approve: Boolean): String {
        fillCard("Ada Lovelace", "4543601234567890", "123", true)
        view<Button>(R.id.btnPay).performClick()
        awaitMain("3-D Secure page") { card.childFragmentManager.fragments.any { it is PaymentWebFragment } }
        val web = (card.childFragmentManager.fragments.first { it is PaymentWebFragment } as PaymentWebFragment).binding.webView
        // The 3-D Secure page is loaded as HTML data rather than from a URL, so its form action is
        // read from the loaded data.
        awaitMain("page") { shadowOf(web).lastLoadDataWithBaseURL != null }
        // The first action attribute in the page is taken as the verify address; its orderId query
        // parameter names the order on the backend.
        val verify = Regex("action=\"([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        val orderId = Uri.parse(verify).getQueryParameter("orderId")!!
        // Whether the order is marked paid before the redirect decides if the check that follows
        // finds an approved payment.
        if (approve) ParkPaymentHandlers.markPaid(backend, orderId)
        // Calling the client's onPageStarted with the verify address acts as the browser reaching
        // it, which moves the payment on.
        web.webViewClient.onPageStarted(web, verify, null)
        return orderId
    }

    @Test
    fun p3CardPaymentThrough3dSecure() {
        scanUnpaid("ISG-100200")
        var card = openCard(false)
        // Setting the plain digits again shows that the field spaces them into groups of four as
        // they are entered.
        assertEquals("4543 6012 3456 7890", view<EditText>(R.id.etCardNumber).also { it.setText("4543601234567890") }.text.toString())
        payByCard(card, approve = false)
        assertEquals("The bank did not approve the payment.", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        // After a refusal the flow returns to the price screen, so the second attempt goes through
        // openCard again.
        assertTrue(shown() is PayInformationFragment)

        card = openCard(false)
        payByCard(card, approve = true)
        assertEquals("Your payment is received.", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(park.get().isFinishing)
    }

    @Test
    fun p3CardFieldRules() {
        scanUnpaid("ISG-100220")
        openCard(false)
        // The name, number and CVV are each too short, and no date is picked, so all five fields
        // get their own error and no dialog opens.
        fillCard("Ada", "4543 6012 3456", "12", false)
        view<Button>(R.id.btnPay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val app = park.get()
        assertEquals(app.getString(R.string.validation_credit_card_name), view<EditText>(R.id.etCardHolderName).error)
        assertEquals(app.getString(R.string.validation_credit_card_number), view<EditText>(R.id.etCardNumber).error)
        assertEquals(app.getString(R.string.validation_credit_card_cvv), view<EditText>(R.id.etCvv).error)
        assertEquals(app.getString(R.string.validation_credit_card_month), view<EditText>(R.id.etMonth).error)
        assertEquals(app.getString(R.string.validation_credit_card_year), view<EditText>(R.id.etYear).error)
        assertTrue(shown() is CreditCardFragment && dialog() == null)
    }

    @Test
    fun p4InvoiceDataHandedToThePayment() {
        scanUnpaid("ISG-100220")
        val card = openCard(true)
        // The invoice form is a child of the card fragment, not a fragment in the activity's
        // container.
        awaitMain("invoice form") { card.childFragmentManager.fragments.any { it is InvoiceInfoFragment } }
        val form = card.childFragmentManager.fragments.first { it is InvoiceInfoFragment }.requireView()
        // Both lists are filled from backend answers. The test waits on the district list, then
        // expects three entries in each list, with the city and district fields prefilled.
        awaitMain("districts") { form.v<Spinner>(R.id.spDistrict).adapter?.count == 3 }
        assertEquals(3, form.v<Spinner>(R.id.spCity).adapter.count)
        assertEquals("Ankara", form.v<EditText>(R.id.etCity).text.toString())
        assertEquals("Cankaya", form.v<EditText>(R.id.etDistrict).text.toString())
        awaitMain("privacy text") { form.v<TextView>(R.id.tvKvkkLabel).text.isNotEmpty() }
        assertEquals("Tap for the personal data notice.", form.v<TextView>(R.id.tvKvkkLabel).text.toString())

        form.v<EditText>(R.id.etName).setText("Ada")
        form.v<EditText>(R.id.etSurname).setText("Lovelace")
        form.v<EditText>(R.id.etAddress).setText("Terminal Cad. 1")
        // The mail address has no domain ending, so only the mail field is refused and no invoice
        // is stored on the activity.
        form.v<EditText>(R.id.etMail).setText("ada@example")
        form.v<EditText>(R.id.etPhone).setText("5321234567")
        form.v<CheckBox>(R.id.cbAgreement).isChecked = true
        form.v<Button>(R.id.btnSubmit).performClick()
        assertEquals(park.get().getString(R.string.validation_email), form.v<EditText>(R.id.etMail).error)
        assertNull(form.v<EditText>(R.id.etPhone).error)
        assertNull(park.get().invoice)

        // Switching to corporate adds company and tax fields; the five-digit tax number is refused
        // while the tax office is accepted.
        form.v<TextView>(R.id.tvCorporate).performClick()
        form.v<EditText>(R.id.etMail).setText("ada@example.com")
        form.v<EditText>(R.id.etCompanyName).setText("Analytical Engines")
        form.v<EditText>(R.id.etTaxOffice).setText("Yesilkoy")
        form.v<EditText>(R.id.etTaxNumber).setText("12345")
        form.v<Button>(R.id.btnSubmit).performClick()
        assertEquals(park.get().getString(R.string.validation_tax_number), form.v<EditText>(R.id.etTaxNumber).error)
        assertNull(form.v<EditText>(R.id.etTaxOffice).error)

        // Back on personal the corporate fields no longer count, so the same submit stores the
        // invoice with the corrected mail address.
        form.v<TextView>(R.id.tvPersonal).performClick()
        form.v<Button>(R.id.btnSubmit).performClick()
        val invoice = park.get().invoice!!
        assertEquals(listOf("personal", "Ankara", "Cankaya", "ada@example.com"),
            listOf(invoice.type, invoice.city, invoice.district, invoice.email))
    }

    private fun walletUser(ticket: String, phone: String): FRBkmPayment {
        scanUnpaid(ticket)
        // The wallet form asks for a phone number, then for an SMS code; the code is read from
        // what the backend sent to that phone.
        view<Button>(R.id.btnBkmPayment).performClick()
        awaitMain("wallet form") { shown() is FRBkmPayment }
        view<EditText>(R.id.etPhone).setText(phone)
        // The done action on the phone field is what sends the code request.
        view<EditText>(R.id.etPhone).onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMain("code entry") { view<View>(R.id.llOtp).visibility == View.VISIBLE }
        view<EditText>(R.id.etOtp).setText(ParkPaymentHandlers.smsTo(backend, phone))
        // The code row hides once the code is checked and the user's wallet card is looked up.
        awaitMain("user check") { view<View>(R.id.llOtp).visibility == View.GONE }
        return shown() as FRBkmPayment
    }

    @Test
    fun p5WalletPayment() {
        val wallet = walletUser("ISG-100210", "5321234567")
        assertEquals("454360** **** **21", view<TextView>(R.id.tvCardNumber).text.toString())
        // Negative closes the dialog left open after the user check, so the pay button can be
        // used.
        press(DialogInterface.BUTTON_NEGATIVE)

        view<Button>(R.id.btnPayWithBkm).performClick()
        assertEquals("Do you want to pay the amount of 70.0 TRY?", awaitMessage())
        // The first try is confirmed but the order is not marked paid, so the bank's refusal is
        // shown.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("The bank did not approve the payment.", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)

        // The order is marked paid under the price's instance id, which the wallet payment uses as
        // its order.
        ParkPaymentHandlers.markPaid(backend, wallet.price.instanceId)
        view<Button>(R.id.btnPayWithBkm).performClick()
        // The confirmation text was checked on the first try, so here it is only awaited and
        // confirmed.
        awaitMessage()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Your payment is received.", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(park.get().isFinishing)
    }

    @Test
    fun p5WalletCard() {
        val wallet = walletUser("ISG-100230", "5329876543")
        press(DialogInterface.BUTTON_NEGATIVE)
        // Confirming the deletion hides the card block and offers adding a card instead.
        view<Button>(R.id.btnDeleteCard).performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        awaitMain("add card") { view<View>(R.id.btnAddBkmCard).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.llBkm).visibility)

        view<Button>(R.id.btnAddBkmCard).performClick()
        // Before setCardResult is called, adding a card ends with this cancel message.
        assertEquals("İşlem iptal edildi.", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)

        // setCardResult gives the card prefix and last digits of the next wallet run, which the
        // screen shows masked as 540061** **** **34.
        com.bkm.bexandroidsdk.core.BEXStarter.setCardResult("540061", "34")
        view<Button>(R.id.btnAddBkmCard).performClick()
        awaitMain("card") { view<View>(R.id.llBkm).visibility == View.VISIBLE }
        assertEquals("540061** **** **34", view<TextView>(R.id.tvCardNumber).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.llWantBill).visibility)

        com.bkm.bexandroidsdk.core.BEXStarter.setCardResult("540061", "56")
        view<Button>(R.id.btnChangeCard).performClick()
        awaitMain("new card") { view<TextView>(R.id.tvCardNumber).text.toString() == "540061** **** **56" }

        view<EditText>(R.id.etPhone).isEnabled = true
        view<EditText>(R.id.etOtp).setText("000000")
        // A wrong SMS code gets its own message, and the flow stays in place for the right code.
        assertEquals("The SMS code is wrong.", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        // The backend now answers the card entered through the wallet as the phone's card.
        view<EditText>(R.id.etOtp).setText(ParkPaymentHandlers.smsTo(backend, "5329876543"))
        assertEquals(park.get().getString(R.string.receipt_ask_description), awaitMessage())
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("540061** **** **56", view<TextView>(R.id.tvCardNumber).text.toString())

        ParkPaymentHandlers.markPaid(backend, wallet.price.instanceId)
        view<Button>(R.id.btnPayWithBkm).performClick()
        assertEquals("Do you want to pay the amount of 45.0 TRY?", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Your payment is received.", awaitMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        // After payment, the same ticket gets the same dialog as ISG-100300 instead of an amount.
        scan("ISG-100230")
        assertEquals("Plaka ile ödeme bulunamadı.", awaitMessage())
    }
}
