package com.selradex.isg;

import android.app.Application;

import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;
import com.selradex.isg.network.RioServiceManager;
import com.obsalio.NMActivityLifecycleCallbacks;
import com.obsalio.nmfcm.NMFCMProvider;
import com.selradex.isg.response.LoginValidateResponse;
import com.selradex.isg.response.UserModel;
import com.selradex.isg.util.DataHelper;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app: holds the shared clients that screens reach through static members.
 */
public class MainApplication extends Application {

    public enum Language { TURKISH, ENGLISH }

    public static Language language = Language.ENGLISH;

    private static MainApplication instance;

    /** The backend client: one method per endpoint. */
    public static RioServiceManager rioManager = new RioServiceManager();

    public static MainApplication getInstance() {
        return instance;
    }

    private Firebase firebase;

    /**
     * The realtime database's root reference, on the URL of the setting database_url.
     */
    public static Firebase getFirebase() {
        if (instance.firebase == null) {
            Firebase.setAndroidContext(instance);
            instance.firebase = new Firebase(getSetting("database_url"));
        }
        return instance.firebase;
    }

    public static RioServiceManager getRioManager() {
        return rioManager;
    }

    public static RioServiceManager getApiClient() {
        return rioManager;
    }

    /** Signs out of the backend. */
    public void clearSession() {
        rioManager.clearSession();
    }

    /** Whether a user is signed in to the backend. */
    public boolean hasSession() {
        return rioManager.isSignedIn();
    }

    /** Starts a login by phone number: the captcha picture (SVG) comes back. */
    public void login(String msisdn, Function1<? super String, Unit> success, Function1<? super Throwable, Unit> error) {
        rioManager.initLogin(msisdn, success, error);
    }

    /** Sends the captcha typed for the number: the SMS code is sent. */
    public void validateLogin(String msisdn, String captcha, Function1<? super LoginValidateResponse, Unit> success,
                              Function1<? super Throwable, Unit> error) {
        rioManager.sendOtpWithCaptcha(msisdn, captcha, success, error);
    }

    /** The signed-in user's profile. */
    public void fetchUser(Function1<? super UserModel, Unit> success, Function1<? super Throwable, Unit> error) {
        rioManager.getProfile(success, error);
    }

    /** The free Wi-Fi hotspot's address page and session page, on the settings wifi_url and wifi_spot_url. */
    public static WifiService wifiService;

    public static WifiSpotService wifiSpotService;

    private DataHelper dataHelper;

    /**
     * The flights the user follows ("my flights").
     */
    public static DataHelper getDataHelper() {
        if (instance.dataHelper == null) {
            instance.dataHelper = new DataHelper();
        }
        return instance.dataHelper;
    }

    public static Language getLanguage() {
        return language;
    }

    /**
     * A setting: the system property "isg.NAME" when one is given (a test or the start sets it),
     * else the string resource NAME (res/values/settings.xml).
     */
    public static String getSetting(String name) {
        String value = System.getProperty("isg." + name);
        if (value != null) {
            return value;
        }
        int id = instance.getResources().getIdentifier(name, "string", instance.getPackageName());
        return id == 0 ? null : instance.getString(id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        language = "tr".equals(Locale.getDefault().getLanguage()) ? Language.TURKISH : Language.ENGLISH;
        rioManager.initialize(this);
        // The default Firebase app (FCM), from the settings in res/values/firebase.xml.
        FirebaseApp.initializeApp(this);
        // The push SDK starts with the app and takes FCM as its push provider.
        registerActivityLifecycleCallbacks(new NMActivityLifecycleCallbacks(this));
        new NMFCMProvider().register(this);
        wifiService = wifiRetrofit("wifi_url").create(WifiService.class);
        wifiSpotService = wifiRetrofit("wifi_spot_url").create(WifiSpotService.class);
    }

    private static Retrofit wifiRetrofit(String setting) {
        return new Retrofit.Builder()
            .baseUrl(getSetting(setting))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build();
    }
}
