package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface StringListItem extends MessageLiteOrBuilder {
    String getValue();

    /**
     * Returns a ByteString, not a byte array.
     */
    ByteString getValueBytes();
}
