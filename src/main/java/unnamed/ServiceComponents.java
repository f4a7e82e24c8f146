package unnamed;

/** Holds the binding base of a service component (StatusProvider). */
public final class ServiceComponents {
  public abstract static class Binding {}
}
