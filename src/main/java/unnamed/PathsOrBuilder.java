/*
 * Read access to a repeated string field of paths, shared by a protobuf message and its builder.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface PathsOrBuilder extends MessageLiteOrBuilder {
  String getPaths(int index);

  ByteString getPathsBytes(int index);

  List<String>
      getPathsList();

  int getPathsCount();
}
