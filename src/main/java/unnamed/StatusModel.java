package unnamed;

/** Holds the state type that a StatusProvider reports. */
public final class StatusModel {
  public enum State {}
}
