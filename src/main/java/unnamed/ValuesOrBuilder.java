package unnamed;

import java.util.List;

public interface ValuesOrBuilder extends MessageView {
  List<ProtoValue> getValuesList();

  ProtoValue getValues(int n);

  int getValuesCount();
}
