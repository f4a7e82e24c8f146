/*
 * Builds the remote calls for the Play services FIDO2 service. Each call's accept casts the bound
 * client's service, sends the options with a callback object, and that callback completes the
 * TaskCompletionSource. Register and sign calls answer with a PendingIntent, returned raw or
 * wrapped as a Fido2PendingIntent, and the platform-authenticator call answers with a boolean. A
 * non-success status fails the task through TaskUtil.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2PendingIntent;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The calls Fido2Client runs on the FIDO2 service of Play services: each sends its options over
 * the service's binder and completes the task from the answer (or with an ApiException).
 */
final class Fido2Calls {
  private Fido2Calls() {
  }

  /** A Fido2PendingIntent over the PendingIntent the service answered with. */
  static final class PendingIntentResult implements Fido2PendingIntent {
    /**
     * May be null when the service returned no intent; hasPendingIntent reports that.
     */
    private final PendingIntent pendingIntent;

    PendingIntentResult(PendingIntent pendingIntent) {
      this.pendingIntent = pendingIntent;
    }

    @Override
    public boolean hasPendingIntent() {
      return pendingIntent != null;
    }

    @Override
    public void launchPendingIntent(Activity activity, int requestCode)
        throws IntentSender.SendIntentException {
      // Checked first so a missing intent fails with a clear message instead of a
      // NullPointerException.
      if (!hasPendingIntent()) {
        throw new IllegalStateException("No PendingIntent was returned by the FIDO2 service");
      }
      // The outcome comes back to the activity's onActivityResult under requestCode; no fill-in
      // intent, flags or options are passed.
      activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
    }
  }

  /** Receives the service's (status, PendingIntent) answer. */
  private static final class IntentCallback<T> extends zzq {
    private final TaskCompletionSource<T> source;
    /**
     * Chooses the result type; it must match T, since the cast below is unchecked.
     */
    private final boolean wrap;

    IntentCallback(TaskCompletionSource<T> source, boolean wrap) {
      this.source = source;
      this.wrap = wrap;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void zzb(Status status, PendingIntent pendingIntent) {
      // For example, RegisterResult passes true, so its Fido2PendingIntent task gets a
      // PendingIntentResult; RegisterIntent passes false and gets the raw PendingIntent.
      Object result = wrap ? new PendingIntentResult(pendingIntent) : pendingIntent;
      // A successful status sets the result, even when the intent is null; any other status fails
      // the task with an ApiException.
      TaskUtil.setResultOrApiException(status, (T) result, source);
    }
  }

  private abstract static class IntentCall<T> implements RemoteCall<zzp, TaskCompletionSource<T>> {
    private final PublicKeyCredentialCreationOptions createOptions;
    private final PublicKeyCredentialRequestOptions requestOptions;
    private final boolean wrap;

    IntentCall(PublicKeyCredentialCreationOptions createOptions,
        PublicKeyCredentialRequestOptions requestOptions, boolean wrap) {
      this.createOptions = createOptions;
      this.requestOptions = requestOptions;
      this.wrap = wrap;
    }

    @Override
    public void accept(zzp client, TaskCompletionSource<T> source) throws RemoteException {
      zzs service = (zzs) client.getService();
      // Each subclass constructor sets exactly one of the options, so non-null creation options
      // mean a registration and otherwise a sign request.
      if (createOptions != null) {
        service.zzc(new IntentCallback<>(source, wrap), createOptions);
      } else {
        service.zzd(new IntentCallback<>(source, wrap), requestOptions);
      }
    }
  }

  static final class RegisterResult extends IntentCall<Fido2PendingIntent> {
    RegisterResult(Fido2Client client, PublicKeyCredentialCreationOptions options) {
      super(options, null, true);
    }
  }

  static final class SignResult extends IntentCall<Fido2PendingIntent> {
    SignResult(Fido2Client client, PublicKeyCredentialRequestOptions options) {
      super(null, options, true);
    }
  }

  static final class RegisterIntent extends IntentCall<PendingIntent> {
    RegisterIntent(Fido2Client client, PublicKeyCredentialCreationOptions options) {
      super(options, null, false);
    }
  }

  static final class SignIntent extends IntentCall<PendingIntent> {
    SignIntent(Fido2Client client, PublicKeyCredentialRequestOptions options) {
      super(null, options, false);
    }
  }

  /** Asks whether a user-verifying platform authenticator is available. */
  static final class PlatformAuthenticator implements RemoteCall<zzp, TaskCompletionSource<Boolean>> {
    PlatformAuthenticator(Fido2Client client) {
    }

    @Override
    public void accept(zzp client, TaskCompletionSource<Boolean> source) throws RemoteException {
      ((zzs) client.getService()).zze(new zzd() {
        @Override
        public void zzb(boolean available) {
          source.setResult(available);
        }

        @Override
        public void zzc(Status status) {
          // Here a success status completes the task with null rather than a boolean; a failure
          // status raises an ApiException.
          TaskUtil.setResultOrApiException(status, null, source);
        }
      });
    }
  }
}
