/*
 * Forwards the half-close, cancel, complete and ready callbacks of a gRPC server call listener to
 * the listener that delegate() returns, and shows that delegate in toString().
 */
package unnamed;

import io.grpc.ServerCall;
import com.google.common.base.MoreObjects;

public abstract class DelegatingListener<ReqT> extends ServerCall.Listener<ReqT> {

  public abstract ServerCall.Listener<?> delegate();

  @Override
  public void onHalfClose() {
    delegate().onHalfClose();
  }

  @Override
  public void onCancel() {
    delegate().onCancel();
  }

  @Override
  public void onComplete() {
    delegate().onComplete();
  }

  @Override
  public void onReady() {
    delegate().onReady();
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
