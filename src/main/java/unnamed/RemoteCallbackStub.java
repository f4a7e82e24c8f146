package unnamed;

import android.os.RemoteException;

/** A remote callback that receives one RemoteResult. */
public abstract class RemoteCallbackStub {
  public abstract void onResult(RemoteResult result) throws RemoteException;

  /** Carries one received result. */
  public static class ResultHolder {
    public final RemoteResult result;

    public ResultHolder(RemoteResult result) {
      this.result = result;
    }
  }
}
