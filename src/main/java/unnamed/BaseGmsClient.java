package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks;

/**
 * The client side of a connection to a Play services API, with the members ConnectionFailureHandler
 * calls (GMS's own BaseGmsClient keeps them from other packages).
 */
public abstract class BaseGmsClient {
  /** Told of the result of every connection attempt. */
  public final ConnectionProgressReportCallbacks reportCallbacks;
  private boolean localFallbackUsed;

  protected BaseGmsClient(ConnectionProgressReportCallbacks reportCallbacks) {
    this.reportCallbacks = reportCallbacks;
  }

  /** Whether a failed connection may be retried against a service inside this app. */
  public boolean enableLocalFallback() {
    return false;
  }

  /** The action that starts the in-app service, or null when there is none. */
  protected String getLocalStartServiceAction() {
    return null;
  }

  protected void onConnectionFailed(ConnectionResult result) {
  }

  /** Connects to the in-app service; reason tells why the remote connection was given up. */
  protected abstract void connectLocally(int reason);

  /** True while the in-app service has not been tried yet and the client names one. */
  static boolean canFallBackLocally(BaseGmsClient client) {
    return !client.localFallbackUsed && client.getLocalStartServiceAction() != null;
  }

  static void fallBackLocally(BaseGmsClient client, int reason) {
    client.localFallbackUsed = true;
    client.connectLocally(reason);
  }
}
