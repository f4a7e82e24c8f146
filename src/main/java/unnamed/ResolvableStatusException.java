package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

public class ResolvableStatusException extends StatusApiException {
    public ResolvableStatusException(@NonNullValue Status status) {
        super(status);
    }

    @NonNullValue
    public PendingIntent getResolution() {
        // Returns the PendingIntent carried by the wrapped status.
        return getStatus().getResolution();
    }

    public void startResolution(@NonNullValue Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // The result comes back to the activity's onActivityResult under requestCode.
        getStatus().startResolutionForResult(activity, requestCode);
    }
}
