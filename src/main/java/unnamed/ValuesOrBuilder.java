/*
 * Read access to a repeated list of protobuf Value entries, as a whole list, by index, or as a
 * count.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Value;

public interface ValuesOrBuilder extends MessageLiteOrBuilder {
  List<Value> getValuesList();

  Value getValues(int n);

  int getValuesCount();
}
