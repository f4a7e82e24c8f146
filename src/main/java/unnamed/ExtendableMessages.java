package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The messages that MessageExtensions extends. */
public final class ExtendableMessages {
  private ExtendableMessages() {
  }

  /** A message that takes extensions. */
  public static final class ProfileHolder extends GeneratedMessageLite.ExtendableMessage<ProfileHolder, ProfileHolder.Builder> {
    private static final ProfileHolder DEFAULT_INSTANCE = new ProfileHolder();
    private static volatile Parser<ProfileHolder> PARSER;
    private byte memoizedIsInitialized = 2;

    static {
      GeneratedMessageLite.registerDefaultInstance(ProfileHolder.class, DEFAULT_INSTANCE);
    }

    private ProfileHolder() {
    }

    public static ProfileHolder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfileHolder parseFrom(byte[] data, ExtensionRegistryLite registry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<ProfileHolder, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ProfileHolder();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<ProfileHolder> parser = PARSER;
          if (parser == null) {
            synchronized (ProfileHolder.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return memoizedIsInitialized;
        case SET_MEMOIZED_IS_INITIALIZED:
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }
  }

  /** A message that takes extensions. */
  public static final class ItemsHolder extends GeneratedMessageLite.ExtendableMessage<ItemsHolder, ItemsHolder.Builder> {
    private static final ItemsHolder DEFAULT_INSTANCE = new ItemsHolder();
    private static volatile Parser<ItemsHolder> PARSER;
    private byte memoizedIsInitialized = 2;

    static {
      GeneratedMessageLite.registerDefaultInstance(ItemsHolder.class, DEFAULT_INSTANCE);
    }

    private ItemsHolder() {
    }

    public static ItemsHolder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<ItemsHolder, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ItemsHolder();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<ItemsHolder> parser = PARSER;
          if (parser == null) {
            synchronized (ItemsHolder.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return memoizedIsInitialized;
        case SET_MEMOIZED_IS_INITIALIZED:
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }
  }

  /** A message that takes extensions. */
  public static final class ItemHolder extends GeneratedMessageLite.ExtendableMessage<ItemHolder, ItemHolder.Builder> {
    private static final ItemHolder DEFAULT_INSTANCE = new ItemHolder();
    private static volatile Parser<ItemHolder> PARSER;
    private byte memoizedIsInitialized = 2;

    static {
      GeneratedMessageLite.registerDefaultInstance(ItemHolder.class, DEFAULT_INSTANCE);
    }

    private ItemHolder() {
    }

    public static ItemHolder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<ItemHolder, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ItemHolder();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<ItemHolder> parser = PARSER;
          if (parser == null) {
            synchronized (ItemHolder.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return memoizedIsInitialized;
        case SET_MEMOIZED_IS_INITIALIZED:
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }
  }
}
