package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.internal.fido.zzo;
import com.google.android.gms.tasks.Task;

public class Fido2Client extends GoogleApi<Api.ApiOptions.NoOptions> {
    private static final Api API;
    private static final Api.ClientKey CLIENT_KEY;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        CLIENT_KEY = clientKey;
        API = new Api("Fido.FIDO2_API", new zzo(), clientKey);
    }

    @Deprecated
    public Fido2Client(@NonNull Activity activity) {
        super(activity, API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }

    @Deprecated
    @NonNull
    public Task<n92> getRegisterResult(@NonNull g46 options) {
        return doRead(TaskApiCall.builder().setMethodKey(5410).run(new rh9(this, options)).build());
    }

    @Deprecated
    @NonNull
    public Task<n92> getSignResult(@NonNull z36 requestOptions) {
        return doRead(TaskApiCall.builder().setMethodKey(5409).run(new bv9(this, requestOptions)).build());
    }

    @NonNull
    public Task<PendingIntent> getRegisterIntent(@NonNull g46 options) {
        return doRead(TaskApiCall.builder().run(new zv9(this, options)).setMethodKey(5408).build());
    }

    @NonNull
    public Task<PendingIntent> getSignIntent(@NonNull z36 requestOptions) {
        return doRead(TaskApiCall.builder().run(new zs9(this, requestOptions)).setMethodKey(5407).build());
    }

    @NonNull
    public Task<Boolean> isPlatformAuthenticatorAvailable() {
        return doRead(TaskApiCall.builder().run(new aq9(this)).setFeatures(qh9.h).setMethodKey(5411).build());
    }

    @Deprecated
    public Fido2Client(@NonNull Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }
}
