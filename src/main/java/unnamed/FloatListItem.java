/*
 * Read side of a protobuf message holding a single float value.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FloatListItem extends MessageLiteOrBuilder {
    float getValue();
}
