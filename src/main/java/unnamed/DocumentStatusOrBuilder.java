/*
 * Read-only accessors shared by a DocumentStatus message and its builder, including a repeated
 * list of query names.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import java.util.List;

/** Read access to a DocumentStatus message or its builder. */
public interface DocumentStatusOrBuilder extends MessageLiteOrBuilder {
  String getName();

  ByteString getNameBytes();

  boolean hasReadTime();

  Timestamp getReadTime();

  boolean getExists();

  List<String> getQueriesList();

  int getQueriesCount();

  /**
   * Valid indexes run from 0 to getQueriesCount() - 1.
   */
  String getQueries(int index);

  ByteString getQueriesBytes(int index);
}
