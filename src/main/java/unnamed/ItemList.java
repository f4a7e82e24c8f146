package unnamed;

import java.util.List;

/**
 * Read access to a list of items together with its metadata.
 */
public interface ItemList extends ListItemSource {
    ListMetadata getMetadata();

    int getSize();

    boolean isEmpty();

    List<ListItem> getItems();

    ListItem getItem(int index);
}
