/*
 * Runs two-step phone login. requestCode joins the selected dial code, without its plus sign, to
 * the typed number and asks the application to log in. The response is SVG markup, shown as an
 * image next to a newly visible code field, and codeSent switches submit from requesting to
 * verifying. verifyCode sends the stored number and the code: success pushes the verify fragment,
 * while failure requests a fresh code and shows the error through the host LoginActivity. Each
 * network call shows the progress dialog, and each of its callbacks dismisses it. The menu send
 * item and the keyboard Done action lead to these same steps.
 */
package com.selradex.isg.ui.login;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selradex.isg.ListenerFragment;
import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.response.Country;
import com.selradex.isg.response.LoginValidateResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.WebViewFragment;
import unnamed.ViewUtils;
import unnamed.FragmentLoginPhoneBinding;
import unnamed.CountryAdapter;
import unnamed.LoginVerifyFragment;

public class LoginPhoneFragment extends ListenerFragment {

    /**
     * False until an SVG response arrives, and it decides which step submit runs.
     */
    public Boolean codeSent = Boolean.valueOf(false);
    /**
     * Set only by requestCode, then reused by verifyCode and handed to the verify fragment.
     */
    public String phoneNumber = "";
    public FragmentLoginPhoneBinding binding = null;
    public ProgressDialog progressDialog;

    public static FragmentLoginPhoneBinding getBinding(LoginPhoneFragment fragment) {
        return fragment.binding;
    }

    public static LoginPhoneFragment newInstance() {
        return new LoginPhoneFragment();
    }

    @Override
    public int getTitleResId() {
        return R.string.login;
    }

    @Override
    public View createContentView(){
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because setupViews and createContentView both dereference binding.
        binding = FragmentLoginPhoneBinding.inflate(inflater, container, false);
        this.setupViews();
        this.setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the view still exists, and binding is cleared only after
        // the superclass teardown.
        ViewUtils.hideKeyboard(getActivity());
        super.onDestroyView();
        binding = null;
    }

    private void setupViews() {

        // Rows come from the bundled JSON asset, so the spinner is empty if that asset cannot be
        // read.
        CountryAdapter adapter = new CountryAdapter(getContext(), loadCountries());

        binding.countrySpinner.setAdapter(adapter);
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The selected row's view tag holds its dial code string, and with no row view the
                // code falls back to "+90".
                if (view != null) {
                    binding.countryCodeText.setText((String)view.getTag());
                } else {
                    binding.countryCodeText.setText("+90");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // Done on phoneInput requests a code, and Done on codeInput verifies it.
        binding.phoneInput.setOnEditorActionListener(this::onPhoneInputAction);
        binding.codeInput.setOnEditorActionListener(this::onCodeInputAction);

        // Each new view starts at the phone step with the image and code field hidden, even if
        // this fragment already sent a code.
        this.codeSent = false;
        binding.svgImage.setVisibility(View.GONE);
        binding.codeInput.setVisibility(View.GONE);

        binding.kvkkText.setOnClickListener(this::onKvkkClicked);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Always returns true, so every menu item counts as consumed here.
        if (item.getItemId() == R.id.login_phone_send) {
            submit();
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_login_phone, menu);
    }

    public final void submit() {
        if (codeSent) {
            verifyCode();
        } else {
            requestCode();
        }
    }

    /**
     * The response object is not read, and only phoneNumber travels to the next screen.
     */
    public final Unit onPhoneValidated(LoginValidateResponse loginValidateResponse) {
        progressDialog.dismiss();
        pushFragment(LoginVerifyFragment.newInstance(phoneNumber));
        return Unit.INSTANCE;
    }

    public final Unit onValidateError(Throwable err) {
        progressDialog.dismiss();
        // Re-reads the inputs and asks for a new code so a fresh image replaces the old one, with
        // codeSent staying true. If the inputs no longer pass its checks, the number error dialog
        // also appears.
        requestCode();
        ((LoginActivity)this.requireActivity()).showErrorDialog(err.getMessage());
        return Unit.INSTANCE;
    }

    public final Unit onCodeReceived(String response) {
        progressDialog.dismiss();
        codeSent = true;
        // response is passed on as SVG markup.
        showSvgImage(response);
        return Unit.INSTANCE;
    }

    public final Unit onSendCodeError(Throwable err) {
        progressDialog.dismiss();
        ((LoginActivity)this.requireActivity()).showErrorDialog(err.getMessage());
        return Unit.INSTANCE;
    }

    public final void verifyCode() {

        String code = binding.codeInput.getText().toString();

        // The code needs at least three characters: "12" shows the number error, while "123" sends
        // the request.
        if (code.length() > 2) {

            progressDialog.show();

            MainApplication.getInstance().validateLogin(
                    phoneNumber,
                    code,
                    this::onPhoneValidated,
                    this::onValidateError
            );
        } else {
            showNumberError();
        }
    }

    public final void requestCode() {

        String phoneCode = binding.countryCodeText.getText().toString();
        String phoneNumberText = binding.phoneInput.getText().toString();

        // A non-empty dial code and at least seven digits are needed: "+90" and "5551234567"
        // become "905551234567".
        if (phoneCode.length() > 0 && phoneNumberText.length() > 6) {
            this.phoneNumber = phoneCode.replace("+", "") + phoneNumberText;
            progressDialog.show();

            MainApplication.getInstance().login(
                    this.phoneNumber,
                    this::onCodeReceived,
                    this::onSendCodeError
            );
        } else {
            showNumberError();
        }
    }

    public final void showSvgImage(String svgString) {
        try {
            // The views become visible before parsing, so after a parse failure the code field
            // still shows and the exception is only printed.
            binding.svgImage.setVisibility(View.VISIBLE);
            binding.codeInput.setVisibility(View.VISIBLE);
            SVG svg = SVG.getFromString(svgString);
            binding.svgImage.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    public final void showNumberError() {

        androidx.appcompat.app.AlertDialog.Builder alertBox = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        // A null button listener means OK only closes the dialog.
        alertBox
                .setTitle(R.string.error)
                .setMessage(R.string.check_your_number)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    public final boolean onCodeInputAction(TextView view, int actionId, KeyEvent event) {

        // Only Done is consumed, and other actions return false so the default editor handling
        // still applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            verifyCode();
            return true;
        }

        return false;
    }

    private boolean onPhoneInputAction(TextView view, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            requestCode();
            return true;
        }

        return false;
    }

    public final void onKvkkClicked(View v) {
        // Title and URL both come from resources, and the page opens through showFragment rather
        // than the pushFragment that verification uses.
        WebViewFragment fragment = WebViewFragment.newInstance(R.string.kvkk_title, getResources().getString(R.string.aydinlatma_url));
        showFragment(fragment);
    }

    /**
     * try-with-resources below needs API level 19.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public final ArrayList<Country> loadCountries() {

        try (InputStream is = getContext().getAssets().open("phone_codes.json")) {
            // The whole asset is read in one call, with available() as the buffer size and the
            // platform default charset used for decoding.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String json = new String(buffer);
            return new Gson().fromJson(json, new TypeToken<List<Country>>(){}.getType());

        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read failure it returns an empty list rather than null, so the adapter still
            // gets a list.
            return new ArrayList<>();
        }
    }
}
