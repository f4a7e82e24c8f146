/*
 * Client for the FIDO2 API in Google Play services, built on GoogleApi with no options. Every call
 * method wraps a Fido2Calls operation, holding this client and its options, in a TaskApiCall
 * tagged with its own method key, runs it with doRead and returns the Task. The register and sign
 * pairs differ in result: the deprecated ones yield a Fido2PendingIntent, the others a plain
 * PendingIntent.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.internal.fido.zzo;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.fido.fido2.Fido2PendingIntent;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

public class Fido2Client extends GoogleApi<Api.ApiOptions.NoOptions> {
    private static final Api API;
    private static final Api.ClientKey CLIENT_KEY;

    static {
        // The client key is made first because the Api is built around it; both are static, so
        // every instance shares one Api definition.
        Api.ClientKey clientKey = new Api.ClientKey();
        CLIENT_KEY = clientKey;
        API = new Api("Fido.FIDO2_API", new zzo(), clientKey);
    }

    @Deprecated
    public Fido2Client(@NonNull Activity activity) {
        // ApiExceptionMapper turns failed calls into exceptions on the returned Task.
        super(activity, API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }

    @Deprecated
    @NonNull
    public Task<Fido2PendingIntent> getRegisterResult(@NonNull PublicKeyCredentialCreationOptions options) {
        return doRead(TaskApiCall.<zzp, Fido2PendingIntent>builder().setMethodKey(5410).run(new Fido2Calls.RegisterResult(this, options)).build());
    }

    @Deprecated
    @NonNull
    public Task<Fido2PendingIntent> getSignResult(@NonNull PublicKeyCredentialRequestOptions requestOptions) {
        return doRead(TaskApiCall.<zzp, Fido2PendingIntent>builder().setMethodKey(5409).run(new Fido2Calls.SignResult(this, requestOptions)).build());
    }

    @NonNull
    public Task<PendingIntent> getRegisterIntent(@NonNull PublicKeyCredentialCreationOptions options) {
        return doRead(TaskApiCall.<zzp, PendingIntent>builder().run(new Fido2Calls.RegisterIntent(this, options)).setMethodKey(5408).build());
    }

    @NonNull
    public Task<PendingIntent> getSignIntent(@NonNull PublicKeyCredentialRequestOptions requestOptions) {
        return doRead(TaskApiCall.<zzp, PendingIntent>builder().run(new Fido2Calls.SignIntent(this, requestOptions)).setMethodKey(5407).build());
    }

    @NonNull
    public Task<Boolean> isPlatformAuthenticatorAvailable() {
        // Unlike the other calls, this one declares a service feature it needs through
        // setFeatures.
        return doRead(TaskApiCall.<zzp, Boolean>builder().run(new Fido2Calls.PlatformAuthenticator(this)).setFeatures(com.google.android.gms.fido.zza.zzh).setMethodKey(5411).build());
    }

    @Deprecated
    public Fido2Client(@NonNull Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }
}
