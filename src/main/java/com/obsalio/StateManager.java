package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SDK's state: what is stored across starts (sender id, token, shown push, config version,
 * notification permission) in preferences, and the running state (session, popups, in-app
 * message, waiting push) in memory.
 */
public class StateManager {

    private static final String PREFS = "obsalio_state";
    private static final String KEY_SENDER_ID = "sender_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LAST_SHOWN_PUSH_ID = "last_shown_push_id";
    private static final String KEY_APP_CONFIG_VERSION = "app_config_version";
    private static final String KEY_APP_CONFIG = "app_config";
    private static final String KEY_PERMISSION_REQUEST_COUNT = "permission_request_count";
    private static final String KEY_NOTIFICATION_STATE = "notification_state_";

    private final SharedPreferences preferences;
    private final EventBus obsalioEventBus = EventBus.builder().build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean appActive;
    private boolean allowUIPresentation;
    private boolean forcePopupActive;
    private boolean sdkStarted;
    private Identifiers identifiers;
    private Popup popup;
    private InAppMessage inAppMessage;
    private Activity obsalioWebViewPopupActivity;
    private Activity currentActivity;
    private ObsalioPushObject waitingPushObject;
    private Integer waitingCarouselObjectIndex;
    private String pushId;
    private String pushInstanceId;

    public StateManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** A session starts with the first activity of the app's process. */
    public void startSession() {
        if (!sdkStarted) {
            sdkStarted = true;
            identifiers = new Identifiers(UUID.randomUUID().toString());
        }
    }

    public boolean isSDKStarted() {
        return sdkStarted;
    }

    public Identifiers getIdentifiers() {
        return identifiers;
    }

    public boolean isAppActive() {
        return appActive;
    }

    public void setAppActive(boolean appActive) {
        this.appActive = appActive;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public boolean getAllowUIPresentation() {
        return allowUIPresentation;
    }

    public void setAllowUIPresentation(boolean allowUIPresentation) {
        this.allowUIPresentation = allowUIPresentation;
    }

    public String getPushSenderId() {
        return preferences.getString(KEY_SENDER_ID, null);
    }

    public void setPushSenderId(String senderId) {
        preferences.edit().putString(KEY_SENDER_ID, senderId).apply();
    }

    public String getPushToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void setPushToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getLastShownPushId() {
        return preferences.getString(KEY_LAST_SHOWN_PUSH_ID, null);
    }

    public void setLastShownPushId(String pushId) {
        preferences.edit().putString(KEY_LAST_SHOWN_PUSH_ID, pushId).apply();
    }

    public void updatePushIdAndPushInstanceId(String pushId, String pushInstanceId) {
        this.pushId = pushId;
        this.pushInstanceId = pushInstanceId;
    }

    public int getAppConfigVersion() {
        return preferences.getInt(KEY_APP_CONFIG_VERSION, 0);
    }

    /** Keeps the app config (its JSON) with its version. */
    public void setAppConfig(int version, String json) {
        preferences.edit().putInt(KEY_APP_CONFIG_VERSION, version).putString(KEY_APP_CONFIG, json).apply();
    }

    public String getAppConfig() {
        return preferences.getString(KEY_APP_CONFIG, null);
    }

    public boolean isForcePopupActive() {
        return forcePopupActive;
    }

    public void setForcePopupActive(boolean forcePopupActive) {
        this.forcePopupActive = forcePopupActive;
    }

    public int getNotificationPermissionRequestCount() {
        return preferences.getInt(KEY_PERMISSION_REQUEST_COUNT, 2);
    }

    public void setNotificationPermissionRequestCount(int count) {
        preferences.edit().putInt(KEY_PERMISSION_REQUEST_COUNT, count).apply();
    }

    public void decreasePermissionRequestCount() {
        setNotificationPermissionRequestCount(getNotificationPermissionRequestCount() - 1);
    }

    public void putNotificationState(int source, boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATION_STATE + source, enabled).apply();
    }

    public Popup getPopup() {
        return popup;
    }

    public void removePopup() {
        popup = null;
    }

    /**
     * Stores the popup and tells the callback whether it may be presented now: not when it has
     * expired (then it is not stored) or while another popup is on screen.
     */
    public void putPopup(Popup popup, Function1<? super Boolean, Unit> callback) {
        if (popup.isExpired()) {
            callback.invoke(false);
            return;
        }
        this.popup = popup;
        callback.invoke(obsalioWebViewPopupActivity == null);
    }

    public EventBus getObsalioEventBus() {
        return obsalioEventBus;
    }

    public Activity getObsalioWebViewPopupActivity() {
        return obsalioWebViewPopupActivity;
    }

    public void setObsalioWebViewPopupActivity(Activity activity) {
        this.obsalioWebViewPopupActivity = activity;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    public void putInAppMessage(InAppMessage inAppMessage) {
        this.inAppMessage = inAppMessage;
    }

    public void removeInAppMessage() {
        inAppMessage = null;
    }

    public ObsalioPushObject getWaitingPushObject() {
        return waitingPushObject;
    }

    public void setWaitingPushObject(ObsalioPushObject pushObject) {
        this.waitingPushObject = pushObject;
    }

    public void setWaitingPushObjectDelayed(ObsalioPushObject pushObject, long delayMillis) {
        handler.postDelayed(() -> waitingPushObject = pushObject, delayMillis);
    }

    public Integer getWaitingCarouselObjectIndex() {
        return waitingCarouselObjectIndex;
    }

    public void setWaitingCarouselObjectIndex(Integer index) {
        this.waitingCarouselObjectIndex = index;
    }

    public void setWaitingCarouselObjectIndexDelayed(Integer index, long delayMillis) {
        handler.postDelayed(() -> waitingCarouselObjectIndex = index, delayMillis);
    }
}
