package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** The answer to one attempt to bind a client's service: a status code and an optional resolution. */
public abstract class ConnectionCallback {
  public final BaseGmsClient client;
  public final int statusCode;
  public final Bundle resolution;

  protected ConnectionCallback(BaseGmsClient client, int statusCode, Bundle resolution) {
    this.client = client;
    this.statusCode = statusCode;
    this.resolution = resolution;
  }

  public abstract void onFailure(ConnectionResult result);

  /** Returns false when the connection can't be used after all. */
  public abstract boolean onSuccess();

  /** Hands the answer on: success for status 0, else a failure carrying any pending intent. */
  public final void deliver() {
    if (statusCode == ConnectionResult.SUCCESS) {
      if (!onSuccess()) {
        onFailure(new ConnectionResult(ConnectionResult.INTERNAL_ERROR));
      }
    } else {
      PendingIntent intent = resolution == null ? null : resolution.getParcelable("pendingIntent");
      onFailure(new ConnectionResult(statusCode, intent));
    }
  }
}
