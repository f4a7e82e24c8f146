package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class BundledQueryInfo extends GeneratedMessageLite<BundledQueryInfo, BundledQueryInfo.Builder> implements BundledQueryInfoOrBuilder {
    public static final int BUNDLED_QUERY_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int READ_TIME_FIELD_NUMBER = 3;
    private static final BundledQueryInfo DEFAULT_INSTANCE = new BundledQueryInfo();
    private static volatile Parser<BundledQueryInfo> PARSER;
    private int bitField0_;
    private BundledQuery bundledQuery_;
    private Timestamp readTime_;
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BundledQueryInfo.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BundledQueryInfo, BundledQueryInfo.Builder> implements BundledQueryInfoOrBuilder {
        public Builder() {
            super(BundledQueryInfo.defaultInstance());
        }

        public Builder clearBundledQuery() {
            copyOnWrite();
            clearBundledQueryOf(this.instance);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            resetNameOf(this.instance);
            return this;
        }

        public Builder clearReadTime() {
            copyOnWrite();
            clearReadTimeOf(this.instance);
            return this;
        }

        public Builder mergeBundledQuery(BundledQuery value) {
            copyOnWrite();
            mergeBundledQueryOf(this.instance, value);
            return this;
        }

        public Builder mergeReadTime(Timestamp value) {
            copyOnWrite();
            mergeReadTimeOf(this.instance, value);
            return this;
        }

        public Builder setBundledQuery(BundledQuery.Builder builderForValue) {
            copyOnWrite();
            setBundledQueryOf(this.instance, builderForValue.build());
            return this;
        }

        @Override
        public boolean hasBundledQuery() {
            return this.instance.hasBundledQuery();
        }

        @Override
        public BundledQuery getBundledQuery() {
            return this.instance.getBundledQuery();
        }

        public Builder setBundledQuery(BundledQuery value) {
            copyOnWrite();
            setBundledQueryOf(this.instance, value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            setNameOf(this.instance, value);
            return this;
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            setNameBytesOf(this.instance, value);
            return this;
        }

        public Builder setReadTime(Timestamp.Builder builderForValue) {
            copyOnWrite();
            setReadTimeOf(this.instance, builderForValue.build());
            return this;
        }

        @Override
        public boolean hasReadTime() {
            return this.instance.hasReadTime();
        }

        @Override
        public Timestamp getReadTime() {
            return this.instance.getReadTime();
        }

        public Builder setReadTime(Timestamp value) {
            copyOnWrite();
            setReadTimeOf(this.instance, value);
            return this;
        }
    }

    public static void clearBundledQueryOf(BundledQueryInfo instance) {
        instance.clearBundledQuery();
    }

    public final void clearBundledQuery() {
        this.bundledQuery_ = null;
        this.bitField0_ &= -2;
    }

    public static void resetNameOf(BundledQueryInfo instance) {
        instance.resetName();
    }

    private void resetName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static void clearReadTimeOf(BundledQueryInfo instance) {
        instance.clearReadTime();
    }

    private void clearReadTime() {
        this.readTime_ = null;
        this.bitField0_ &= -3;
    }

    public static BundledQueryInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeBundledQueryOf(BundledQueryInfo instance, BundledQuery value) {
        instance.mergeBundledQuery(value);
    }

    public final void mergeBundledQuery(BundledQuery value) {
        value.getClass();
        BundledQuery current = this.bundledQuery_;
        if (current == null || current == BundledQuery.getDefaultInstance()) {
            this.bundledQuery_ = value;
        } else {
            this.bundledQuery_ = BundledQuery.newBuilder(this.bundledQuery_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static void mergeReadTimeOf(BundledQueryInfo instance, Timestamp value) {
        instance.mergeReadTime(value);
    }

    private void mergeReadTime(Timestamp value) {
        value.getClass();
        Timestamp current = this.readTime_;
        if (current == null || current == Timestamp.getDefaultInstance()) {
            this.readTime_ = value;
        } else {
            this.readTime_ = Timestamp.newBuilder(this.readTime_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilderFrom(BundledQueryInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BundledQueryInfo parseFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BundledQueryInfo parseFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BundledQueryInfo parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BundledQueryInfo parseFromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BundledQueryInfo parseFromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BundledQueryInfo parseFromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BundledQueryInfo parseDelimitedFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BundledQueryInfo parseDelimitedFromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BundledQueryInfo parseFromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BundledQueryInfo parseFromByteBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BundledQueryInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BundledQueryInfo parseFromBytesWithRegistry(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<BundledQueryInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setNameOf(BundledQueryInfo instance, String value) {
        instance.setName(value);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public static void setNameBytesOf(BundledQueryInfo instance, ByteString value) {
        instance.setNameBytes(value);
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    public static void setBundledQueryOf(BundledQueryInfo instance, BundledQuery value) {
        instance.setBundledQuery(value);
    }

    public final void setBundledQuery(BundledQuery value) {
        value.getClass();
        this.bundledQuery_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    public boolean hasBundledQuery() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public BundledQuery getBundledQuery() {
        BundledQuery current = this.bundledQuery_;
        return current == null ? BundledQuery.getDefaultInstance() : current;
    }

    public static void setReadTimeOf(BundledQueryInfo instance, Timestamp value) {
        instance.setReadTime(value);
    }

    private void setReadTime(Timestamp value) {
        value.getClass();
        this.readTime_ = value;
        this.bitField0_ |= 2;
    }

    @Override
    public boolean hasReadTime() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public Timestamp getReadTime() {
        Timestamp current = this.readTime_;
        return current == null ? Timestamp.getDefaultInstance() : current;
    }

    public static BundledQueryInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BundledQueryInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001", new Object[]{"bitField0_", "name_", "bundledQuery_", "readTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BundledQueryInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BundledQueryInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
