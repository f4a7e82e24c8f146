/*
 * Shows the popup held by StateManager as web content inside a wrap-content window. onCreate reads
 * the popup and makes the window ignore touches until the first page becomes visible. It then
 * wires the close paths (container tap, an auto-dismiss timer, the cancel button, a "close" web
 * action and a close message on the event bus) and hands the WebView to ActionManager. The
 * event-bus registration and the StateManager back-reference made in onCreate are both undone in
 * onDestroy.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObsalioWebViewPopupActivity extends Activity {

    private final StateManager stateManager = NMSDKModule.getStateManager();
    private final ObsalioRequestSender requestSender = NMSDKModule.getRequestSender();
    private final ActionManager actionManager = NMSDKModule.getActionManager();
    private final ObsalioLogger logger = NMSDKModule.getLogger();
    /**
     * Key in the popup's action JSON that holds the auto-dismiss delay in seconds.
     */
    private static final String WEB_VIEW_DISMISS_TIME = "ptl";
    private WebView obsalioWebView;
    private Popup popup;

    public static Intent newIntent(Context context) {
        return new Intent(context, ObsalioWebViewPopupActivity.class);
    }

    private void setPopupWindowStyle() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Runs on the main thread whatever thread posted the message; only this exact string closes
     * the activity, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String message) {
        if (message.equals("com.obsalio.web.content.CLOSE")) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history; the dismiss event is sent only when the
        // activity is really left and the popup has a non-empty id.
        if (obsalioWebView.canGoBack()) {
            obsalioWebView.goBack();
        } else {
            if (popup != null) {
                if (!TextUtils.isEmpty(popup.getId()))
                    requestSender.sendEvent(new EventPopupDismiss(popup.getId(), popup.getInstanceId()));
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obsalio_layout_activity_web_view);
        // While this flag is set the window receives no touches; onPageCommitVisible clears it
        // once content is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // If there is no popup, no tap-to-close or timer is set up, but the web view is still
        // loaded.
        popup = stateManager.getPopup();

        if (popup != null) {
            JsonObject tprms = popup.getAction().getAsJsonObject("tprms");
            if (tprms != null) {
                JsonElement closeOnClick = tprms.get("COC");
                if (closeOnClick != null) {
                    // Tap-to-close is enabled only when COC is exactly the string "true".
                    if (closeOnClick.getAsString().equals("true")) {
                        findViewById(R.id.obsalio_web_view_container).setOnClickListener(v -> finish());
                    }
                }
                try {
                    // A missing or non-numeric ptl value throws and is logged by the catch, so no
                    // timer is set; for example, ptl 5 closes the popup after 5000 ms.
                    int time = popup.getAction().get(WEB_VIEW_DISMISS_TIME).getAsInt();
                    if (time > 0) {
                        new Handler().postDelayed(this::finish, time * 1000);//seconds
                    }
                } catch (Exception ex) {
                    logger.e(ex, "Error occucred on display dialog. Dis");
                }
            }
        }

        findViewById(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener(v -> finish());

        // This field is also used by onBackPressed and onDestroy.
        obsalioWebView = findViewById(R.id.obsalio_web_view);

        // Paired with the unregister call in onDestroy.
        stateManager.getObsalioEventBus().register(this);

        actionManager.handleWebContent(obsalioWebView, true, new ObsalioWebViewCallback() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // The cancel button appears, and touches are accepted again, only once the first
                // page is visible.
                findViewById(R.id.obsalio_web_view_toolbar_cancel).setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            public void onPageLoaded(WebView view, String url) {
                logger.i("Page load was completed");
                // The popup is removed from StateManager once its page has fully loaded.
                stateManager.removePopup();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load every URL itself.
                return false;
            }
        }, action -> {
            if ("close".equals(action)) {
                finish();
            } else {
                logger.e("Unknown action was triggered by WebActionListener");
            }
        });

        // Cleared again in onDestroy.
        stateManager.setObsalioWebViewPopupActivity(this);

        setPopupWindowStyle();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        try {
            // Errors here are ignored so that the event-bus unregister and state cleanup below
            // still run.
            obsalioWebView.clearCache(true);
        } catch (Exception ex) {
        }
        stateManager.getObsalioEventBus().unregister(this);
        stateManager.setObsalioWebViewPopupActivity(null);
        super.onDestroy();
    }
}
