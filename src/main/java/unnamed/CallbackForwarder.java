package unnamed;

import android.os.RemoteException;

/**
 * Wraps the RemoteResult that the remote callback receives in a ResultHolder and hands it to the
 * ResultConsumer.
 */
public final class CallbackForwarder extends RemoteCallbackStub {
    final ResultConsumer callback;

    public CallbackForwarder(RemoteClient client, ResultConsumer callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(RemoteResult result) throws RemoteException {
        // Each result gets a fresh ResultHolder before it reaches the consumer. Nothing is kept
        // here.
        callback.accept(new ResultHolder(result));
    }
}
