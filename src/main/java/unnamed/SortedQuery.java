package unnamed;

/** What QueryBuilder.sortBy gives back (SortOptionsKt). */
public interface SortedQuery {}
