package unnamed;

/** Holds the query listener type (SortOptionsKt). */
public final class QueryEvents {
  public interface Listener {}
}
