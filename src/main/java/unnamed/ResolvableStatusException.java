/*
 * Wraps a Play services Status in an ApiException and exposes its resolution, either as a
 * PendingIntent or by starting it from an activity with a request code.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import androidx.annotation.NonNull;

public class ResolvableStatusException extends ApiException {
    public ResolvableStatusException(@NonNull Status status) {
        super(status);
    }

    @NonNull
    public PendingIntent getResolution() {
        return getStatus().getResolution();
    }

    public void startResolution(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Throws SendIntentException when the resolution intent cannot be sent.
        getStatus().startResolutionForResult(activity, requestCode);
    }
}
