package unnamed;

import java.util.List;

/** The query that SortOptionsKt forwards to. */
public interface QueryBuilder {
  SortedQuery sortBy(List<? extends Sorting.Criterion> sorts);

  void setEnabled(boolean enabled);

  void setListener(QueryEvents.Listener listener);
}
