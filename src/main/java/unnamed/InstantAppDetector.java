/*
 * Tells whether the app runs as an instant app and caches the answer in static fields shared by
 * every caller. On API 26 and later it asks the PackageManager. On older versions it checks
 * whether the instant-apps runtime class can be loaded. The method is synchronized, so the check
 * and the two cache fields change together.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@KeepForSdk
public class InstantAppDetector {
    @Nullable
    public static Boolean cachedResult;

    /**
     * Holds the application context the cached answer belongs to.
     */
    public static Context appContext;

    @KeepForSdk
    public static synchronized boolean isInstantApp(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();

        // The cache is reused only when the same application context instance asks again, and any
        // other context recomputes.
        if (appContext != null && cachedResult != null && appContext == applicationContext) {
            return cachedResult;
        } else {
            cachedResult = null;

            if (PlatformVersion.isAtLeastO()) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Loading succeeds only when that runtime class is on the context's class
                    // path.
                    context
                            .getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = true;
                } catch (ClassNotFoundException e) {
                    cachedResult = false;
                }
            }

            appContext = applicationContext;
            return cachedResult;
        }
    }
}
