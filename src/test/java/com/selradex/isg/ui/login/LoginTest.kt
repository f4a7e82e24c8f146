/*
 * Drives LoginActivity's phone login under Robolectric. The flow opens from MainActivity's menu,
 * takes a number, answers a captcha and takes an SMS code, then either finishes or shows the
 * sign-up form. Helpers identify the current step by the fragment in R.id.login_container. Each
 * step change is awaited with awaitMain, because it follows a backend reply rather than the input
 * itself. The captcha and SMS answers the test types are fetched from LoginHandlers, keyed by 90
 * followed by the local number. The tests cover a first sign-up, a returning user's profile edit,
 * the country picker and rejected inputs.
 */
package com.selradex.isg.ui.login

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obsalio.BackendTest
import com.obsalio.awaitMain
import com.selradex.isg.MainActivity
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.LoginHandlers
import unnamed.LoginVerifyFragment
import unnamed.PhoneSignupFragment
import unnamed.UserPreferences
import unnamed.WebViewFragment

/** Login by phone from the main screen's menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : BackendTest() {

    /**
     * Lazy, so both openLogin calls in one test click the menu of the same MainActivity. JUnit
     * builds a new test instance per test, so no test sees another's activity.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * Null before the first fragment is attached, so the is-checks inside awaitMain simply stay
     * false until then.
     */
    private fun LoginActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.login_container)

    /**
     * Expects a dialog to exist, which is why the profile-update wait checks the latest dialog for
     * null before calling this.
     */
    private fun dialogMessage() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Each login field is submitted through the keyboard's Done action, not a button.
     */
    private fun TextView.done() = onEditorAction(EditorInfo.IME_ACTION_DONE)

    private fun openLogin(): LoginActivity {
        shadowOf(main).clickMenuItem(R.id.action_login)
        // The menu item starts LoginActivity for a result, so the intent is taken from that
        // record, and the result code is later read from LoginActivity's shadow.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** The number gets a captcha picture; the text read from it is sent; the SMS code screen opens. */
    private fun passCaptcha(login: LoginActivity, number: String): LoginVerifyFragment {
        awaitMain("the phone screen") { login.screen() is LoginPhoneFragment }
        val phone = (login.screen() as LoginPhoneFragment).binding
        phone.phoneInput.setText(number)
        phone.phoneInput.done()
        val screen = login.screen() as LoginPhoneFragment
        // The progress check makes sure the captcha request has finished before the answer is
        // typed; a visible field alone would not prove that.
        awaitMain("the captcha") { phone.codeInput.visibility == View.VISIBLE && !screen.progressDialog.isShowing }
        // For "5550001122" the key is "905550001122", the same digits the sign-up form later shows
        // as "+905550001122".
        phone.codeInput.setText(LoginHandlers.captcha(backend, "90$number"))
        phone.codeInput.done()
        awaitMain("the SMS code screen") { login.screen() is LoginVerifyFragment }
        return login.screen() as LoginVerifyFragment
    }

    private fun enterSmsCode(login: LoginActivity, number: String) {
        val verify = login.screen() as LoginVerifyFragment
        // The SMS code is looked up under the same prefixed key as the captcha.
        verify.otpInput.setText(LoginHandlers.smsCode(backend, "90$number"))
        verify.otpInput.done()
    }

    @Test
    fun newNumberSignsUpAndIsWelcomedNextTime() {
        val login = openLogin()
        awaitMain("the phone screen") { login.screen() is LoginPhoneFragment }
        (login.screen() as LoginPhoneFragment).binding.kvkkText.performClick()
        awaitMain("the privacy page") { login.screen() is WebViewFragment }
        val web = login.screen() as WebViewFragment
        assertEquals(login.getString(R.string.aydinlatma_url), shadowOf(web.binding.webView).lastLoadedUrl)
        assertEquals(login.getString(R.string.kvkk_title), login.title)

        // The WebView is kept before leaving, so its client can still be called once its fragment
        // has been removed.
        val page = web.binding.webView
        login.onBackPressedDispatcher.onBackPressed()
        awaitMain("the phone screen") { login.screen() is LoginPhoneFragment }
        // The page goes on loading after its screen is gone.
        page.webViewClient.onPageStarted(page, login.getString(R.string.aydinlatma_url), null)
        page.webViewClient.onPageFinished(page, login.getString(R.string.aydinlatma_url))
        passCaptcha(login, "5550001122")
        enterSmsCode(login, "5550001122")
        // A number with no account leads to the sign-up form instead of finishing the login.
        awaitMain("sign-up") { login.screen() is PhoneSignupFragment }
        val label = (login.screen() as PhoneSignupFragment).binding.acceptTermLabel
        (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java)[0].onClick(label)
        awaitMain("the terms page") { login.screen() is WebViewFragment }
        assertEquals(login.getString(R.string.terms_url_1),
            shadowOf((login.screen() as WebViewFragment).binding.webView).lastLoadedUrl)

        login.onBackPressedDispatcher.onBackPressed()
        awaitMain("sign-up") { login.screen() is PhoneSignupFragment }
        val form = (login.screen() as PhoneSignupFragment).binding
        assertEquals("+905550001122", form.phoneEdit.text.toString())
        form.firstNameEdit.setText("Ali")
        form.lastNameEdit.setText("Ak")
        form.emailEdit.setText("selin@example.com")
        // Without this tick the menu action shows check_accept_term and stays on the form, as the
        // last test shows.
        form.chkAcceptTerm.isChecked = true
        shadowOf(login).clickMenuItem(R.id.login_info_done)
        awaitMain("the login to finish") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Finishing with RESULT_OK goes together with a session stored in MainApplication.
        assertTrue(MainApplication.getInstance().hasSession())

        val again = openLogin()
        // With a session stored, opening login again skips the phone and code steps and shows the
        // form filled from the saved profile.
        awaitMain("the welcome screen") { again.screen() is PhoneSignupFragment }
        val welcome = (again.screen() as PhoneSignupFragment).binding
        assertEquals("Ali", welcome.firstNameEdit.text.toString())
        assertEquals("selin@example.com", welcome.emailEdit.text.toString())
    }

    @Test
    fun knownNumberSignsInAndEditsItsProfile() {
        val login = openLogin()
        passCaptcha(login, "5551234567")
        enterSmsCode(login, "5551234567")
        // A known number finishes right after the SMS code, with no sign-up form, and the stored
        // first name comes from that account.
        awaitMain("the login to finish") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("Deniz", UserPreferences.getFirstName())

        val again = openLogin()
        awaitMain("the welcome screen") { again.screen() is PhoneSignupFragment }
        val form = (again.screen() as PhoneSignupFragment).binding
        form.emailEdit.setText("deniz@new.example")
        form.chkAcceptTerm.isChecked = true
        shadowOf(again).clickMenuItem(R.id.login_info_done)
        // The latest dialog is null-checked before dialogMessage reads it; the wait ends only once
        // the updated_profile message shows.
        awaitMain("the update") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogMessage() == again.getString(R.string.updated_profile) }
        // The edit reaches both the account record "u-1001" held by LoginHandlers and the local
        // UserPreferences.
        assertEquals("deniz@new.example", LoginHandlers.users(backend)["u-1001"]!!.get("email").asString)
        assertEquals("deniz@new.example", UserPreferences.getEmail())
        // The stored phone number has the dialling code but no leading "+".
        assertEquals("905551234567", UserPreferences.getPhoneNumber())
    }

    @Test
    fun pickedCountryCodeLeadsTheNumber() {
        val login = openLogin()
        awaitMain("the phone screen") { login.screen() is LoginPhoneFragment }
        val phone = (login.screen() as LoginPhoneFragment).binding
        // Picking the second country changes the dial code to "+994". The captcha is then keyed
        // "994501234567", so the picked code replaces 90 in front of the number.
        phone.countrySpinner.setSelection(1)
        awaitMain("the dial code") { phone.countryCodeText.text.toString() == "+994" }
        phone.phoneInput.setText("501234567")
        phone.phoneInput.done()
        awaitMain("the captcha") { LoginHandlers.captcha(backend, "994501234567") != null }
    }

    @Test
    fun wrongInputsShowTheirMessageAndStayOnTheStep() {
        val login = openLogin()
        awaitMain("the phone screen") { login.screen() is LoginPhoneFragment }
        val phone = (login.screen() as LoginPhoneFragment).binding
        phone.phoneInput.setText("12345")
        phone.phoneInput.done()
        // Asserted without awaitMain, because the five-digit number is rejected with a dialog
        // before any request is made.
        assertEquals(login.getString(R.string.check_your_number), dialogMessage())

        phone.phoneInput.setText("5550003344")
        phone.phoneInput.done()
        awaitMain("the captcha") { phone.codeInput.visibility == View.VISIBLE }
        // "0000" is rejected; the error dialog appears and a captcha is again available under the
        // same key, so the step can be retried.
        phone.codeInput.setText("0000")
        phone.codeInput.done()
        val screen = login.screen() as LoginPhoneFragment
        awaitMain("the error and a new captcha") { !screen.progressDialog.isShowing && LoginHandlers.captcha(backend, "905550003344") != null }
        assertEquals("The code in the picture is wrong", dialogMessage())
        phone.codeInput.setText(LoginHandlers.captcha(backend, "905550003344"))
        phone.codeInput.done()
        awaitMain("the SMS code screen") { login.screen() is LoginVerifyFragment }
        val verify = login.screen() as LoginVerifyFragment
        // A wrong SMS code shows its message and keeps the verify fragment in place.
        verify.otpInput.setText("x")
        verify.otpInput.done()
        awaitMain("the error") { !verify.progressDialog.isShowing }
        assertEquals("The SMS code is wrong", dialogMessage())
        assertTrue(login.screen() is LoginVerifyFragment)

        enterSmsCode(login, "5550003344")
        awaitMain("sign-up") { login.screen() is PhoneSignupFragment }
        val form = (login.screen() as PhoneSignupFragment).binding
        form.firstNameEdit.setText("Selin")
        form.lastNameEdit.setText("Kaya")
        form.emailEdit.setText("selin@example.com")
        // All fields are filled but the terms box is left unticked, so only that rule blocks
        // finishing.
        shadowOf(login).clickMenuItem(R.id.login_info_done)
        assertEquals(login.getString(R.string.check_accept_term), dialogMessage())
        assertTrue(login.screen() is PhoneSignupFragment)
        assertFalse(login.isFinishing)
    }
}
