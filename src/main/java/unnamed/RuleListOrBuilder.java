package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/** Read access to a RuleList message or its builder. */
public interface RuleListOrBuilder extends MessageLiteOrBuilder {
  List<Rule> getRulesList();

  Rule getRules(int index);

  int getRulesCount();
}
