/*
 * Hosts the login flow in one fragment container and chooses its first screen from the
 * application's session. With a session, it shows the progress dialog and fetches the user: a
 * non-null user opens the signup fragment with the stored phone number, while a null user or an
 * error falls back to the phone login fragment. That fallback clears the session first. The one
 * progress dialog is shared by these callbacks and dismissed in finish. Fragments call
 * showErrorDialog to show server errors, which pulls the message out of a JSON body when it can.
 */
package com.selradex.isg.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.response.ErrorMessage;
import com.selradex.isg.response.UserModel;

import kotlin.Unit;
import unnamed.ActivityLoginBinding;
import unnamed.BaseActivity;
import unnamed.PhoneSignupFragment;
import unnamed.UserPreferences;

public class LoginActivity extends BaseActivity {

    /**
     * Key under which newIntent stores the boolean start-with-welcome flag.
     */
    public static final String EXTRA_START_WITH_WELCOME_KEY = "EXTRA_START_WITH_WELCOME";
    public ActivityLoginBinding binding = null;
    public ProgressDialog progressDialog;

    public LoginActivity() {
    }

    public static Intent newIntent(Context packageContext, boolean startWithWelcomePage) {
        Intent intent = new Intent(packageContext, LoginActivity.class);
        intent.putExtra(EXTRA_START_WITH_WELCOME_KEY, startWithWelcomePage);
        return intent;
    }

    /**
     * setResult runs before finish so the caller receives resultCode, and the overridden finish
     * also dismisses the progress dialog.
     */
    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the session branch because finish dismisses it without a null check,
        // whichever branch ran.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));

        if (MainApplication.getInstance().hasSession()) {
            progressDialog.show();
            // The method references fit Kotlin function callbacks, which is why both handlers
            // return Unit.INSTANCE.
            MainApplication.getInstance().fetchUser(this::onUserLoaded, this::handleLoadError);
        } else {
            this.showLoginFragment();
        }
    }

    @Override
    public void onDestroy() {
        // onResume dereferences binding, so binding is only valid between onCreate and this point.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        progressDialog.dismiss();
        super.finish();
    }

    @Override
    public void onResume() {
        // Blanks the toolbar title on every resume, replacing any title set earlier.
        binding.toolbar.setTitle("");
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow enabled in onCreate acts as back; any other item returns false so
        // fragments such as the phone login one can handle it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    public final Unit onUserLoaded(UserModel model) {
        progressDialog.dismiss();
        // A null model counts as no logged-in user, so it takes the same path as an error.
        if (model != null) {
            this.showWelcomeFragment();
        } else {
            this.showLoginFragment();
        }
        return Unit.INSTANCE;
    }

    private Unit handleLoadError(Throwable err) {
        progressDialog.dismiss();
        this.showLoginFragment();
        return Unit.INSTANCE;
    }

    public void showErrorDialog(String err) {

        // If err is a JSON body that Gson maps to ErrorMessage, its message replaces err, so a
        // parse failure or a null result falls through to showing the raw string.
        try {
            Gson gson = new Gson();
            ErrorMessage errorMessage = gson.fromJson(err, ErrorMessage.class);
            err = errorMessage.getMessage();
        } catch (Exception ignored) {}

        androidx.appcompat.app.AlertDialog.Builder alertBox = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertBox.setTitle("Uyarı");
        alertBox.setMessage(err);
        alertBox.setPositiveButton(R.string.ok, (dialog, which) -> {
            dismissAlert(dialog, which);
        });
        alertBox.show();
    }

    public static void dismissAlert(DialogInterface dialogInterface, int i) {
    }

    /**
     * Every fallback path comes here, so no stale session survives into a new phone login.
     */
    public final void showLoginFragment() {
        MainApplication.getInstance().clearSession();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.login_container, LoginPhoneFragment.newInstance())
                .commit();
    }

    public final void showWelcomeFragment()  {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.login_container, PhoneSignupFragment.newInstance(UserPreferences.getPhoneNumber(), null))
                .commit();
    }
}
