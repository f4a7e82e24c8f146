/*
 * Decides what happens after a BaseGmsClient's service connection attempt. On failure, the client
 * either switches to its local fallback or reports the result and passes it to onConnectionFailed.
 * On success, the client reports RESULT_SUCCESS and onSuccess returns true.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureHandler extends ConnectionCallback {
    final BaseGmsClient outer;

    @Marked
    public ConnectionFailureHandler(BaseGmsClient client, int statusCode, Bundle bundle) {
        super(client, statusCode, null);
        this.outer = client;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        // Fallback needs both the client's own opt-in and the static check to pass. If either is
        // false, the failure goes down the report path instead.
        if (this.outer.enableLocalFallback() && BaseGmsClient.canFallBackLocally(this.outer)) {
            BaseGmsClient.fallBackLocally(this.outer, 16);
        } else {
            // The binding report runs before onConnectionFailed, so it records the result before
            // the client handles it.
            this.outer.reportCallbacks.onReportServiceBinding(connectionResult);
            this.outer.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final boolean onSuccess() {
        this.outer.reportCallbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
