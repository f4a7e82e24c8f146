package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** A message that MessageExtensions carries as an extension (no fields of its own here). */
public final class ProfileData extends GeneratedMessageLite<ProfileData, ProfileData.Builder> {
  private static final ProfileData DEFAULT_INSTANCE = new ProfileData();
  private static volatile Parser<ProfileData> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(ProfileData.class, DEFAULT_INSTANCE);
  }

  private ProfileData() {
  }

  public static ProfileData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ProfileData, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfileData();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ProfileData> parser = PARSER;
        if (parser == null) {
          synchronized (ProfileData.class) {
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
