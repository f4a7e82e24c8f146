package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read access to a Rule message or its builder. */
public interface RuleView extends MessageLiteOrBuilder {}
