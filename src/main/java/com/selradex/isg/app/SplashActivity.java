/*
 * Splash screen that keeps three Firebase paths synced offline, then fetches the home page and
 * routes on the result. Either callback decides by whether ContentStore holds content afterwards.
 * With content, it opens MainActivity with this activity's extras and closes itself; without it,
 * it shows a non-cancelable dialog whose OK closes the activity. A failed fetch can therefore
 * still go ahead using content stored earlier.
 */
package com.selradex.isg.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.firebase.client.Firebase;
import com.obsalio.Obsalio;
import com.selradex.isg.MainActivity;
import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.response.ContentResponse;

import unnamed.BaseActivity;
import kotlin.Unit;
import unnamed.ContentStore;

public class SplashActivity extends BaseActivity {
    public static final String TAG = "SplashActivity";

    public final void keepOfflineDataSynced(Firebase firebase) {
        // keepSynced(true) keeps each path cached and synced locally even with no active listener
        // attached.
        firebase.child("sawTs").keepSynced(true);
        firebase.child("flights").keepSynced(true);
        firebase.child("settings").keepSynced(true);

    }

    /**
     * Returns Unit so it fits the Kotlin function type the API client callback takes.
     */
    public final Unit onContentLoaded(ContentResponse response) {
        ContentStore.setContent(response);

        MainApplication.getDataHelper().refresh();

        // Routes on what the store holds after the update, not on the response itself.
        if (ContentStore.getContent() == null) {
            showNoInternetDialog();
        }
        else {
            openMainActivity();
        }

        return Unit.INSTANCE;
    }

    public final Unit onContentFailed(Throwable e) {
        if (ContentStore.getContent() == null) {
            showNoInternetDialog();
        }
        else {
            openMainActivity();
        }

        return Unit.INSTANCE;
    }

    public final void showNoInternetDialog() {
        // Posted to the UI thread so the dialog is built there whatever thread the callback runs
        // on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(SplashActivity.this)
                    .setMessage(getString(R.string.check_internet)).setCancelable(false).setPositiveButton(getString(R.string.ok), (dialog, which) -> onDialogOk(dialog, which)).create().show();
            }

            public final void onDialogOk(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Copies any launch extras so MainActivity receives the same extras that started this
        // screen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }

        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        keepOfflineDataSynced(MainApplication.getFirebase());

        Obsalio.enablePopupPresentation();

        MainApplication.getApiClient().getHomePage(response -> onContentLoaded(response),
            error -> onContentFailed(error));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
