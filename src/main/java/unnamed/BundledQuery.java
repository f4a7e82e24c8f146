package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The query a BundledQueryInfo names (a message with no fields of its own here). */
public final class BundledQuery extends GeneratedMessageLite<BundledQuery, BundledQuery.Builder> {
  private static final BundledQuery DEFAULT_INSTANCE = new BundledQuery();
  private static volatile Parser<BundledQuery> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(BundledQuery.class, DEFAULT_INSTANCE);
  }

  private BundledQuery() {
  }

  public static BundledQuery getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder(BundledQuery prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<BundledQuery, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BundledQuery();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BundledQuery> parser = PARSER;
        if (parser == null) {
          synchronized (BundledQuery.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
