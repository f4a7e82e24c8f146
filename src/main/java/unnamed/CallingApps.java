/*
 * Wraps the CallingAppInfo constructor in a static factory that passes package name, signing info
 * and signature straight through.
 */
package unnamed;

import android.content.pm.SigningInfo;
import android.service.credentials.CallingAppInfo;

public final class CallingApps {
    public static CallingAppInfo newCallingAppInfo(String packageName, SigningInfo signingInfo, String signature) {
        return new CallingAppInfo(packageName, signingInfo, signature);
    }
}
