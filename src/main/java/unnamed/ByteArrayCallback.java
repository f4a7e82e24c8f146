package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A callback that receives one byte array. */
public abstract class ByteArrayCallback {
  public final CallbackContext context;

  public ByteArrayCallback(CallbackContext context) {
    this.context = context;
  }

  public abstract void onResult(byte[] result);

  /** Holds the task source that a received result completes. */
  public static class ResultHolder {
    public final TaskCompletionSource<byte[]> resultSource = new TaskCompletionSource<>();
  }
}
