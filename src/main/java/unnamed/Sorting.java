package unnamed;

/** Holds the sort criterion type (SortOptionsKt). */
public final class Sorting {
  public interface Criterion {}
}
