package com.selradex.isg;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.selradex.isg.ui.carparking.ACParkPayment;
import com.selradex.isg.ui.home.ChatViewActivity;
import com.selradex.isg.ui.login.LoginActivity;
import com.selradex.isg.ui.notification.ACNotification;

import unnamed.BaseActivity;
import unnamed.FlightDetailFragment;
import unnamed.HomeFragment;
import unnamed.WebViewDialogFragment;

/**
 * Hosts the home screen and the screens it opens, under one toolbar whose title follows the
 * screen shown. Login, notifications, chat and car park payment are entered from here.
 */
public class MainActivity extends BaseActivity {

    private Toolbar toolbar;

    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                invalidateOptionsMenu();
            }
        });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportFragmentManager().addOnBackStackChangedListener(this::onFragmentResumed);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, HomeFragment.Companion.newInstance())
                .commit();
        }
        String flightNode = getIntent().getStringExtra(FlightDetailFragment.ARG_FLIGHT_NODE);
        if (flightNode != null) openFragment(FlightDetailFragment.newInstance(flightNode));
        String deeplink = getIntent().getStringExtra("deeplink");
        if (deeplink != null) WebViewDialogFragment.newInstance("", deeplink)
            .show(getSupportFragmentManager(), "WebViewDialogFragment");
    }

    /**
     * Shows a screen in the container, on the back stack so that back returns to the one before.
     */
    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit();
    }

    /**
     * The car park payment, entered from the home screen.
     */
    public void openParkingPayment() {
        startActivity(new Intent(this, ACParkPayment.class));
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * The home screen's toolbar: the app's name and no up arrow.
     */
    public void resetToolbar() {
        toolbar.setTitle(R.string.app_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * A screen above the home screen shows the up arrow.
     */
    public void onFragmentResumed() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(
            getSupportFragmentManager().getBackStackEntryCount() > 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_login) {
            loginLauncher.launch(LoginActivity.newIntent(this, MainApplication.getInstance().hasSession()));
            return true;
        }
        if (item.getItemId() == R.id.action_notifications) {
            startActivity(new Intent(this, ACNotification.class));
            return true;
        }
        if (item.getItemId() == R.id.action_chat) {
            startActivity(new Intent(this, ChatViewActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
