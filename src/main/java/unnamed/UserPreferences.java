/*
 * Keeps four profile strings (first name, last name, email, phone number) in the application's
 * private "user" SharedPreferences file, looked up again on every call. Each getter returns null
 * until its setter has stored a value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.selradex.isg.MainApplication;

/**
 * The signed-in user's profile as last stored on this device.
 */
public class UserPreferences {

    private static SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getFirstName() {
        return prefs().getString("firstName", null);
    }

    public static void setFirstName(String value) {
        // apply makes the value visible to the next getter at once and writes it to disk later;
        // storing null removes the key, so the getter returns null again.
        prefs().edit().putString("firstName", value).apply();
    }

    public static String getLastName() {
        return prefs().getString("lastName", null);
    }

    public static void setLastName(String value) {
        prefs().edit().putString("lastName", value).apply();
    }

    public static String getEmail() {
        return prefs().getString("email", null);
    }

    public static void setEmail(String value) {
        prefs().edit().putString("email", value).apply();
    }

    public static String getPhoneNumber() {
        return prefs().getString("phoneNumber", null);
    }

    public static void setPhoneNumber(String value) {
        prefs().edit().putString("phoneNumber", value).apply();
    }
}
