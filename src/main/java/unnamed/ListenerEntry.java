package unnamed;

import com.firebase.client.Query;

/**
 * A listener registered through ListenerFragment.addListener, with the query it listens to.
 */
public class ListenerEntry {

    public final Query query;

    public final Object listener;

    public ListenerEntry(Query query, Object listener) {
        this.query = query;
        this.listener = listener;
    }
}
