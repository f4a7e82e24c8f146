/*
 * The fragment chains asynchronous calls on the manager from MainApplication.getRioManager().
 * verifyOtp checks the typed code, onOtpValidated branches on whether the user is new, onSignedIn
 * loads the profile, and onProfileLoaded stores it and closes the host with RESULT_OK. One loading
 * dialog stays up across the chain and is dismissed at each of its ends, onError included. The
 * phone number must arrive through newInstance's arguments, and the host must be a LoginActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selradex.isg.ListenerFragment;
import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.response.LoginValidateResponse;
import com.selradex.isg.response.UserModel;
import com.selradex.isg.ui.login.LoginActivity;

import kotlin.Unit;

/**
 * The SMS code step of the phone login. The code is checked for the number; a new number goes on
 * to sign-up with the token that comes back, a known one is signed in with it and its profile is
 * stored before the login finishes.
 */
public class LoginVerifyFragment extends ListenerFragment {

    private static final String ARG_PHONE = "phoneNumber";

    public String phoneNumber = "";
    public View contentView;
    public EditText otpInput;
    public ProgressDialog progressDialog;

    public static LoginVerifyFragment newInstance(String phoneNumber) {
        LoginVerifyFragment fragment = new LoginVerifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.login;
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createContentView returns this field, so it gives null until this line has run.
        contentView = inflater.inflate(R.layout.fragment_login_verify, container, false);
        // Arguments exist only when the fragment is built through newInstance; otherwise
        // getArguments() is null and this line throws.
        phoneNumber = getArguments().getString(ARG_PHONE);
        otpInput = contentView.findViewById(R.id.otp_input);
        // The keyboard's Done action submits the code the same way as the menu's send item.
        otpInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyOtp();
                return true;
            }
            return false;
        });
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        // Without this, onCreateOptionsMenu is not called and the send item never appears.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        ViewUtils.hideKeyboard(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_login_phone, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.login_phone_send) {
            verifyOtp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void verifyOtp() {
        // The dialog is dismissed later, in the new-user branch of onOtpValidated, in
        // onProfileLoaded or in onError.
        progressDialog.show();
        MainApplication.getRioManager().validateOtp(phoneNumber, otpInput.getText().toString(),
                this::onOtpValidated, this::onError);
    }

    /**
     * It returns Unit so it can serve as a Kotlin function callback. A new user stops here and
     * goes to sign-up with the phone number and the returned token; a known user is signed in with
     * that token while the dialog stays up.
     */
    public final Unit onOtpValidated(LoginValidateResponse response) {
        if (response.isNewUser()) {
            progressDialog.dismiss();
            pushFragment(PhoneSignupFragment.newInstance(phoneNumber, response.get_token()));
        } else {
            MainApplication.getRioManager().signInWithToken(response.get_token(), this::onSignedIn);
        }
        return Unit.INSTANCE;
    }

    public final Unit onSignedIn(Boolean success, Throwable err) {
        // A failed sign-in passes its throwable to onError, which closes the dialog and reports
        // it.
        if (success) {
            MainApplication.getRioManager().getProfile(this::onProfileLoaded, this::onError);
        } else {
            onError(err);
        }
        return Unit.INSTANCE;
    }

    public final Unit onProfileLoaded(UserModel user) {
        progressDialog.dismiss();
        // The four profile fields are saved before the activity finishes, so whatever runs after
        // the login can already read them.
        UserPreferences.setFirstName(user.getFirstName());
        UserPreferences.setLastName(user.getLastName());
        UserPreferences.setPhoneNumber(user.getPhoneNumber());
        UserPreferences.setEmail(user.getEmail());
        ((LoginActivity) requireActivity()).finishWithResult(Activity.RESULT_OK);
        return Unit.INSTANCE;
    }

    public final Unit onError(Throwable err) {
        progressDialog.dismiss();
        ((LoginActivity) requireActivity()).showErrorDialog(err.getMessage());
        return Unit.INSTANCE;
    }
}
