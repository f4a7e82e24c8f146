package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

/** Read access to a BundledQueryInfo message or its builder. */
public interface BundledQueryInfoOrBuilder extends MessageLiteOrBuilder {
  String getName();

  ByteString getNameBytes();

  boolean hasBundledQuery();

  BundledQuery getBundledQuery();

  boolean hasReadTime();

  Timestamp getReadTime();
}
