/*
 * Read accessors of a protobuf message that holds metadata and an indexed list of items.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemList extends MessageLiteOrBuilder {
    ListMetadata getMetadata();

    int getSize();

    boolean isEmpty();

    List<ListItem> getItems();

    ListItem getItem(int index);
}
