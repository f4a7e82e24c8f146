package unnamed;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemCollection extends MessageLiteOrBuilder {

    /**
     * Returns the count of entries in the item collection.
     */
    int getEntryCount();

    /**
     * Returns the entry at the given index.
     */
    ItemCatalog.Entry getEntry(int index);

    List<ItemCatalog.Entry> getEntries();
}
