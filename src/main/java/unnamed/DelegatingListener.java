package unnamed;

/**
 * Forwards every listener callback to the listener from delegate(), which is called again on each
 * callback.
 */
public abstract class DelegatingListener<ReqT> extends ServerCall.Listener<ReqT> {

  public abstract ServerCall.Listener<?> delegate();

  @Override
  public void a() {
    delegate().a();
  }

  @Override
  public void b() {
    delegate().b();
  }

  @Override
  public void c() {
    delegate().c();
  }

  @Override
  public void e() {
    delegate().e();
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
