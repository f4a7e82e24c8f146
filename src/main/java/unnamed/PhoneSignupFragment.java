/*
 * Collects a name, an email and consent checkboxes for a phone number passed in as arguments. It
 * then either registers a new account or updates the stored profile, depending on whether the
 * app's session manager reports a signed-in user. Submission starts from the menu's done item and
 * runs field validation first. On success, one shared progress dialog is shown before the async
 * call. Registration chains token sign-in and a profile fetch, then saves the profile to
 * UserPreferences and finishes the host LoginActivity with RESULT_OK. A profile update saves the
 * form values and shows a confirmation, and every error callback dismisses the dialog and shows
 * the message through the host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selradex.isg.ListenerFragment;
import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.response.LoginValidateResponse;
import com.selradex.isg.response.RegisterRequest;
import com.selradex.isg.response.UserModel;
import com.selradex.isg.ui.login.LoginActivity;

import kotlin.Unit;

public class PhoneSignupFragment extends ListenerFragment {

    /**
     * Packs the phone number and signup token into the argument bundle. populateFields reads them
     * back, so the fragment must be created here or getArguments() is null there.
     */
    public static PhoneSignupFragment newInstance(String phoneNumber, String signupToken) {
        PhoneSignupFragment fragment = new PhoneSignupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phoneNumber);
        args.putString(ARG_TOKEN, signupToken);
        fragment.setArguments(args);
        return fragment;
    }

    // fragment argument keys
    private static final String ARG_PHONE = "phoneNumber";
    private static final String ARG_TOKEN = "signupToken";

    /**
     * Set in onCreateView and cleared in onDestroyView; every method that touches views assumes it
     * is non-null.
     */
    public LoginInfoBinding binding = null;
    /**
     * The empty defaults are replaced with the argument values in populateFields, and signupToken
     * is sent only with a new registration.
     */
    public String phoneNumber = "";
    public String signupToken = "";
    /**
     * Shared by both submit paths: it is shown before each network call and dismissed by whichever
     * callback ends that chain.
     */
    public ProgressDialog progressDialog;

    @Override
    public int getTitleResId() {
        return R.string.login;
    }

    @Override
    public View createContentView() {
        // Returns the inflated layout root, so it only works after onCreateView has set binding.
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come first because every setup call below writes into binding's views.
        binding = LoginInfoBinding.inflate(inflater, container, false);
        populateFields();
        setHasOptionsMenu(true);
        setupTermsLinks();
        setupCommercialLink();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView while the activity is still reachable; binding is
        // cleared last.
        ViewUtils.hideKeyboard(getActivity());
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_login_info, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.login_info_done) {
            validateAndSubmit();
        }
        // Returns true for every item, including ones other than done.
        return true;
    }

    private void populateFields() {

        phoneNumber = getArguments().getString(ARG_PHONE);
        signupToken = getArguments().getString(ARG_TOKEN);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));

        // The argument is shown with a prepended plus sign, so "123" displays as "+123".
        binding.phoneEdit.setText(String.format("+%s", phoneNumber));

        // an already signed-in user edits the stored profile
        if (MainApplication.getRioManager().isSignedIn()) {
            binding.firstNameEdit.setText(UserPreferences.getFirstName());
            binding.lastNameEdit.setText(UserPreferences.getLastName());
            binding.emailEdit.setText(UserPreferences.getEmail());
        }
    }

    public final void validateAndSubmit() {

        // The terms checkbox is tested first; when it is unchecked, the name and email rules are
        // not evaluated and only the accept-terms alert appears.
        if (binding.chkAcceptTerm.isChecked()) {
            String firstName = binding.firstNameEdit.getText().toString();
            String lastName = binding.lastNameEdit.getText().toString();
            String email = binding.emailEdit.getText().toString();
            // The first and the last name need at least 2 characters each.
            if (firstName.length() > 1 && lastName.length() > 1 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // Example: first name "Al", last name "Bo" and a well-formed email reach here; a
                // one-letter name shows the invalid-input alert instead.
                submitRegistration();
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.enter_valid_phone_mail)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.check_accept_term)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    public final void submitRegistration() {
        // Uses the same isSignedIn test as populateFields, so a signed-in user's prefilled form is
        // sent as a profile update rather than a registration.
        if (!MainApplication.getRioManager().isSignedIn()) {
            progressDialog.show();
            // Registration success goes to onTokenReceived, which keeps the progress dialog open
            // until the later profile fetch ends.
            MainApplication.getRioManager().registerMsisdn(phoneNumber,
                    new RegisterRequest(
                            binding.firstNameEdit.getText().toString(),
                            binding.lastNameEdit.getText().toString(),
                            binding.emailEdit.getText().toString(),
                            binding.chkCommercialConfirmation.isChecked(),
                            binding.chkAcceptTerm.isChecked(),
                            signupToken),
                    this::onTokenReceived, this::onRegisterError);
        } else {
            UserModel user = new UserModel();
            user.setFirstName(binding.firstNameEdit.getText().toString());
            user.setLastName(binding.lastNameEdit.getText().toString());
            user.setEmail(binding.emailEdit.getText().toString());
            user.setPhoneNumber(phoneNumber);
            // Both the setAcceptedKVKK and setAcceptedTerms flags take the value of the single
            // terms checkbox.
            user.setAcceptedKVKK(binding.chkAcceptTerm.isChecked());
            user.setAcceptedTerms(binding.chkAcceptTerm.isChecked());
            user.setReceivePromotionalContent(binding.chkCommercialConfirmation.isChecked());

            progressDialog.show();
            // The lambda captures the locally built user so onProfileUpdated can save the
            // submitted values.
            MainApplication.getRioManager().updateProfile(user, profile -> this.onProfileUpdated(user, profile), this::onUpdateError);
        }
    }

    /**
     * Returns Unit.INSTANCE because these callbacks are passed as Kotlin function types, as are
     * all the callbacks below. It exchanges the registration response's token for a session while
     * the dialog stays visible.
     */
    public final Unit onTokenReceived(LoginValidateResponse response) {
        MainApplication.getRioManager().signInWithToken(response.get_token(), this::onLoginValidated);
        return Unit.INSTANCE;
    }

    /**
     * On failure, the dialog is dismissed and the error's message is shown; on success, the dialog
     * stays up through performLogin.
     */
    public final Unit onLoginValidated(Boolean success, Throwable err) {
        if (success) {
            performLogin();
        } else {
            progressDialog.dismiss();
            ((LoginActivity) requireActivity()).showErrorDialog(err.getMessage());
        }
        return Unit.INSTANCE;
    }

    private void performLogin() {
        // Fetches the profile now that the session exists; the result lands in
        // onProfileLoginSuccess or onLoginError.
        MainApplication.getRioManager().getProfile(this::onProfileLoginSuccess, this::onLoginError);
    }

    public final Unit onRegisterError(Throwable err) {
        // The three error handlers are identical: they dismiss the dialog, then show the message
        // through the host, which must be a LoginActivity or the cast throws.
        progressDialog.dismiss();
        ((LoginActivity) requireActivity()).showErrorDialog(err.getMessage());
        return Unit.INSTANCE;
    }

    public final Unit onLoginError(Throwable err) {
        progressDialog.dismiss();
        ((LoginActivity) requireActivity()).showErrorDialog(err.getMessage());
        return Unit.INSTANCE;
    }

    public final Unit onUpdateError(Throwable err) {
        progressDialog.dismiss();
        ((LoginActivity) requireActivity()).showErrorDialog(err.getMessage());
        return Unit.INSTANCE;
    }

    /**
     * Saves the form values held in user to UserPreferences; dbUser, the value returned by
     * updateProfile, is not read.
     */
    public final Unit onProfileUpdated(UserModel user, UserModel dbUser) {
        progressDialog.dismiss();
        UserPreferences.setFirstName(user.getFirstName());
        UserPreferences.setLastName(user.getLastName());
        UserPreferences.setPhoneNumber(user.getPhoneNumber());
        UserPreferences.setEmail(user.getEmail());

        // The fragment stays open after an update, unlike on the registration path.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.updated_profile)
                .setPositiveButton(R.string.ok, null)
                .show();

        return Unit.INSTANCE;
    }

    /**
     * Ends the registration chain: it saves the fetched profile locally and closes the host
     * activity with RESULT_OK.
     */
    public final Unit onProfileLoginSuccess(UserModel user) {
        progressDialog.dismiss();
        UserPreferences.setFirstName(user.getFirstName());
        UserPreferences.setLastName(user.getLastName());
        UserPreferences.setPhoneNumber(user.getPhoneNumber());
        UserPreferences.setEmail(user.getEmail());

        ((LoginActivity) getActivity()).finishWithResult(Activity.RESULT_OK);
        return Unit.INSTANCE;
    }

    public final void setupTermsLinks() {
        String text = getString(R.string.mobil_bireysel_accept); // getting resource
        SpannableString ss = new SpannableString(text);

        String term_1_str = getString(R.string.mobil_bireysel_accept_1);
        String term_2_str = getString(R.string.mobil_bireysel_accept_2);

        // Both term strings must occur inside the full label text, or indexOf yields -1 and
        // setSpan throws.
        int startIndexOfLink1 = text.indexOf(term_1_str);
        int startIndexOfLink2 = text.indexOf(term_2_str);

        // Each span opens a WebViewFragment titled with its term's own string resource and loaded
        // with its matching URL resource.
        ClickableSpan term_1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                PhoneSignupFragment.this.showFragment(
                        WebViewFragment.newInstance(
                                R.string.mobil_bireysel_accept_1,
                                getResources().getString(R.string.terms_url_1)));
            }
        };

        ClickableSpan term_2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                PhoneSignupFragment.this.showFragment(
                        WebViewFragment.newInstance(
                                R.string.mobil_bireysel_accept_2,
                                getResources().getString(R.string.terms_url_2)));
            }
        };

        ss.setSpan(term_1, startIndexOfLink1, startIndexOfLink1 + term_1_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(term_2, startIndexOfLink2, startIndexOfLink2 + term_2_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.acceptTermLabel.setLinksClickable(true);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans render but do
        // not respond.
        binding.acceptTermLabel.setMovementMethod(LinkMovementMethod.getInstance());
        binding.acceptTermLabel.setText(ss, TextView.BufferType.SPANNABLE);

    }

    public final void setupCommercialLink() {
        String linkText = getString(R.string.commercial_confirmation); // getting resource
        SpannableString ss = new SpannableString(linkText);
        String iletiOnay = getString(R.string.commercial_confirmation);
        // The label is searched for the same resource it was built from, so the index is 0 and the
        // span covers the whole text.
        int startIndexOfLink = linkText.indexOf(iletiOnay);

        ss.setSpan(new ClickableSpan() {
                       @Override
                       public void onClick(View textView) {
                           PhoneSignupFragment.this.showFragment(
                                   WebViewFragment.newInstance(
                                           R.string.ileti_onay_title,
                                           getResources().getString(R.string.ileti_url)));
                       }
                   },
                startIndexOfLink,
                startIndexOfLink + iletiOnay.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // As a result, the entire commercial confirmation label acts as one link that opens the
        // page from R.string.ileti_url.
        binding.commercialConfirmationLabel.setLinksClickable(true);
        binding.commercialConfirmationLabel.setMovementMethod(LinkMovementMethod.getInstance());
        binding.commercialConfirmationLabel.setText(ss, TextView.BufferType.SPANNABLE);

    }
}
