/*
 * Protobuf lite message or builder contract that exposes a single integer value.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CodeValue extends MessageLiteOrBuilder {
    public int getValue();
}
