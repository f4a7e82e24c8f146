/*
 * Static entry points for the app. Push payloads and tokens from Firebase are copied over and
 * passed to one shared PushManager. Events, coupons and remote config go through the request
 * sender. The deeplink, web widget and provider hooks live in public static fields that other SDK
 * classes read. Every call here assumes NMMainModule.initializeDI has already run.
 */
package com.obsalio;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obsalio.callbacks.NMDeeplinkCallback;
import com.obsalio.callbacks.NMFetchCouponsResultListener;
import com.obsalio.callbacks.NMProviderRegistrationCallback;
import com.obsalio.callbacks.NMRemoteConfigCallback;
import com.obsalio.events.tracking.ShowViewEvent;
import com.obsalio.events.tracking.ShowViewTestEvent;
import com.obsalio.events.tracking.ViewActionEvent;
import com.obsalio.events.tracking.ViewActionTestEvent;
import com.obsalio.events.tracking.ViewActionType;

import java.util.Map;

/**
 * The SDK's entry for the app. The SDK starts when the app registers NMActivityLifecycleCallbacks.
 */
public final class Obsalio {

    public static NMProviderComponent nmProviderComponent;
    public static NMWebWidgetCallbacks nmWebWidgetCallbacks;
    public static NMDeeplinkCallback nmDeeplinkCallback;

    /**
     * One PushManager instance serves all the push calls in this class.
     */
    private static final PushManager pushManager = new PushManager();

    private Obsalio() {
    }

    /** From now on popups may show on the app's screens; a stored one shows on an active screen. */
    public static void enablePopupPresentation() {
        StateManager stateManager = NMSDKModule.getStateManager();
        stateManager.setAllowUIPresentation(true);
        Popup popup = stateManager.getPopup();
        // A popup is shown only when one is stored and no popup activity is already open.
        if (popup != null && stateManager.getObsalioWebViewPopupActivity() == null) {
            // Uses the application context, because no particular screen is involved here.
            new PopupPresentationCallback(popup, NMMainModule.getContext()).invoke(true);
        }
    }

    public static boolean isObsalioRemoteMessage(RemoteMessage remoteMessage) {
        // A message counts as the SDK's only when its data has PushManager.KEY_PUSH_DATA.
        return remoteMessage.getData().containsKey(PushManager.KEY_PUSH_DATA);
    }

    public static void onObsalioPushMessageReceived(RemoteMessage remoteMessage) {
        Bundle data = new Bundle();
        // The payload's string map is copied into a Bundle, the form PushManager and the
        // notification code work with.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        pushManager.handlePushMessage(NMMainModule.getContext(), remoteMessage.getFrom(), data);
    }

    public static void onObsalioNewToken(String token) {
        pushManager.handlePushToken(NMMainModule.getContext(),
                NMSDKModule.getStateManager().getPushSenderId(), token, false);
    }

    public static void sendEvent(ObsalioEvent event) {
        NMSDKModule.getRequestSender().sendEvent(event);
    }

    /** Takes the push provider and registers for push with its sender id. */
    public static void registerProviderComponent(NMProviderComponent component,
                                                 NMProviderRegistrationCallback callback) {
        // Counts as a switch only when an earlier, different provider instance was registered;
        // registering the same instance again is a plain success.
        boolean switched = nmProviderComponent != null && nmProviderComponent != component;
        nmProviderComponent = component;
        String senderId = component.getSenderId();
        // The component stays stored even when it has no sender id, but push registration is not
        // attempted.
        if (senderId == null) {
            callback.onFailure("The provider has no sender id.");
            return;
        }
        pushManager.registerPush(NMMainModule.getContext(), senderId);
        if (switched) {
            callback.onSuccessBySwitch();
        } else {
            callback.onSuccess();
        }
    }

    public static void setNMDeeplinkCallback(NMDeeplinkCallback callback) {
        nmDeeplinkCallback = callback;
    }

    public static void fetchCoupons(int page, int max, NMFetchCouponsResultListener listener) {
        NMSDKModule.getRequestSender().fetchCoupons(page, max, listener);
    }

    /** The callback gets the entries on the main thread, or the error. */
    public static void fetchRemoteConfig(NMRemoteConfigCallback callback) {
        NMSDKModule.getRequestSender().fetchRemoteConfig(callback);
    }

    public static void sendShowView(String code) {
        ShowViewEvent event = new ShowViewEvent();
        event.setCode(code);
        sendEvent(event);
    }

    public static void sendShowViewTest(String path) {
        ShowViewTestEvent event = new ShowViewTestEvent();
        event.setPath(path);
        sendEvent(event);
    }

    public static void sendViewAction(ViewActionType type, String code) {
        ViewActionEvent event = new ViewActionEvent();
        event.setActionType(type);
        event.setCode(code);
        sendEvent(event);
    }

    public static void sendViewActionTest(ViewActionType type, String path) {
        ViewActionTestEvent event = new ViewActionTestEvent();
        event.setActionType(type);
        event.setPath(path);
        sendEvent(event);
    }
}
