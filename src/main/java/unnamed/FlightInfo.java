package unnamed;

/** Holds the status type of a FlightInfoSource. */
public final class FlightInfo {
  public enum Status {}
}
