/*
 * Static helpers that forward sort criteria, an enabled flag and an event listener to a
 * QueryBuilder; only applySorts returns a value, the SortedQuery from sortBy.
 */
package unnamed;

import java.util.List;

@FacadeMarker
public final class SortOptionsKt {
    public static SortedQuery applySorts(QueryBuilder query, List<? extends Sorting.Criterion> sorts) {
        return query.sortBy(sorts);
    }

    public static void applyEnabled(QueryBuilder query, boolean enabled) {
        query.setEnabled(enabled);
    }

    public static void applyListener(QueryBuilder query, QueryEvents.Listener listener) {
        query.setListener(listener);
    }
}
