package unnamed;

import android.os.RemoteException;

/**
 * 将远端回调收到的 RemoteResult 包装成 ResultHolder 并交给 ResultConsumer。
 */
public final class CallbackForwarder extends RemoteCallbackStub {
    final ResultConsumer callback;

    public CallbackForwarder(RemoteClient socket, ResultConsumer callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(RemoteResult carInfo) throws RemoteException {
        // Each result gets a fresh ResultHolder before it reaches the consumer. Nothing is kept
        // here.
        ResultHolder car = new ResultHolder(carInfo);
        callback.accept(car);
    }
}
