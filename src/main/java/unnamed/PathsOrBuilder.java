package unnamed;

import java.util.List;

public interface PathsOrBuilder extends MessageLiteOrBuilder {
  String getPaths(int index);

  ByteString getPathsBytes(int index);

  List<String>
      getPathsList();

  int getPathsCount();
}
