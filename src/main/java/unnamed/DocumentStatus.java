package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class DocumentStatus extends GeneratedMessageLite<DocumentStatus, DocumentStatus.Builder> implements DocumentStatusOrBuilder {
    public static final int EXISTS_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<DocumentStatus> PARSER = null;
    public static final int QUERIES_FIELD_NUMBER = 4;
    public static final int READ_TIME_FIELD_NUMBER = 2;
    private static final DocumentStatus DEFAULT_INSTANCE = new DocumentStatus();
    private int bitField0_;
    private boolean exists_;
    private Timestamp readTime_;
    private String name_ = "";
    private Internal.ProtobufList<String> queries_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<DocumentStatus, Builder> implements DocumentStatusOrBuilder {
        public Builder() {
            super(DocumentStatus.defaultInstance());
        }

        public Builder addAllQueries(Iterable<String> values) {
            copyOnWrite();
            DocumentStatus.addAllQueries(this.instance, values);
            return this;
        }

        public Builder addQuery(String value) {
            copyOnWrite();
            DocumentStatus.addQuery(this.instance, value);
            return this;
        }

        public Builder addQueryBytes(ByteString value) {
            copyOnWrite();
            DocumentStatus.addQueryBytes(this.instance, value);
            return this;
        }

        public Builder clearExists() {
            copyOnWrite();
            DocumentStatus.clearExists(this.instance);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            DocumentStatus.clearName(this.instance);
            return this;
        }

        public Builder clearQueries() {
            copyOnWrite();
            DocumentStatus.clearQueries(this.instance);
            return this;
        }

        public Builder clearReadTime() {
            copyOnWrite();
            DocumentStatus.clearReadTime(this.instance);
            return this;
        }

        public Builder mergeReadTime(Timestamp value) {
            copyOnWrite();
            DocumentStatus.mergeReadTime(this.instance, value);
            return this;
        }

        public Builder setExists(boolean value) {
            copyOnWrite();
            DocumentStatus.setExists(this.instance, value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            DocumentStatus.setName(this.instance, value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            DocumentStatus.setNameBytes(this.instance, value);
            return this;
        }

        public Builder setQueryAt(int index, String value) {
            copyOnWrite();
            DocumentStatus.setQueryAt(this.instance, index, value);
            return this;
        }

        public Builder setReadTime(Timestamp.Builder builderForValue) {
            copyOnWrite();
            DocumentStatus.setReadTime(this.instance, builderForValue.build());
            return this;
        }

        public Builder setReadTime(Timestamp value) {
            copyOnWrite();
            DocumentStatus.setReadTime(this.instance, value);
            return this;
        }

        @Override
        public Timestamp getReadTime() {
            return this.instance.getReadTime();
        }

        @Override
        public boolean hasReadTime() {
            return this.instance.hasReadTime();
        }

        @Override
        public List<String> getQueriesList() {
            return Collections.unmodifiableList(this.instance.getQueriesList());
        }

        @Override
        public ByteString getQueriesBytes(int i) {
            return this.instance.getQueriesBytes(i);
        }

        @Override
        public String getQueries(int i) {
            return this.instance.getQueries(i);
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        @Override
        public boolean getExists() {
            return this.instance.getExists();
        }

        @Override
        public int getQueriesCount() {
            return this.instance.getQueriesCount();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DocumentStatus.class, DEFAULT_INSTANCE);
    }

    public static void addAllQueries(DocumentStatus obj, Iterable<String> values) {
        obj.addAllQueries(values);
    }

    public static void addQuery(DocumentStatus obj, String value) {
        obj.addQuery(value);
    }

    public static void addQueryBytes(DocumentStatus obj, ByteString value) {
        obj.addQueryBytes(value);
    }

    public static void clearExists(DocumentStatus obj) {
        obj.clearExists();
    }

    public static void clearName(DocumentStatus obj) {
        obj.clearName();
    }

    public static void clearQueries(DocumentStatus obj) {
        obj.clearQueries();
    }

    public static void clearReadTime(DocumentStatus obj) {
        obj.clearReadTime();
    }

    public static DocumentStatus defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeReadTime(DocumentStatus obj, Timestamp value) {
        obj.mergeReadTime(value);
    }

    public static void setExists(DocumentStatus obj, boolean value) {
        obj.setExists(value);
    }

    public static void setName(DocumentStatus obj, String value) {
        obj.setName(value);
    }

    public static void setNameBytes(DocumentStatus obj, ByteString value) {
        obj.setNameBytes(value);
    }

    public static void setQueryAt(DocumentStatus obj, int index, String value) {
        obj.setQueryAt(index, value);
    }

    public static void setReadTime(DocumentStatus obj, Timestamp value) {
        obj.setReadTime(value);
    }

    public final void addAllQueries(Iterable<String> values) {
        ensureQueriesMutable();
        AbstractMessageLite.addAll(values, this.queries_);
    }

    public final void addQuery(String value) {
        value.getClass();
        ensureQueriesMutable();
        this.queries_.add(value);
    }

    public final void addQueryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureQueriesMutable();
        this.queries_.add(value.toStringUtf8());
    }

    public final void clearExists() {
        this.exists_ = false;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public final void clearQueries() {
        this.queries_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearReadTime() {
        this.readTime_ = null;
        this.bitField0_ &= -2;
    }

    public static DocumentStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeReadTime(Timestamp value) {
        value.getClass();
        Timestamp readTime = this.readTime_;
        if (readTime != null && readTime != Timestamp.getDefaultInstance()) {
            this.readTime_ = Timestamp.newBuilder(this.readTime_).mergeFrom(value).buildPartial();
        } else {
            this.readTime_ = value;
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DocumentStatus parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DocumentStatus parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<DocumentStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setExists(boolean value) {
        this.exists_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    public final void setQueryAt(int index, String value) {
        value.getClass();
        ensureQueriesMutable();
        this.queries_.set(index, value);
    }

    private void setReadTime(Timestamp value) {
        value.getClass();
        this.readTime_ = value;
        this.bitField0_ |= 1;
    }

    public static DocumentStatus parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder(DocumentStatus prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DocumentStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public Timestamp getReadTime() {
        Timestamp readTime = this.readTime_;
        return readTime == null ? Timestamp.getDefaultInstance() : readTime;
    }

    @Override
    public boolean hasReadTime() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public List<String> getQueriesList() {
        return this.queries_;
    }

    @Override
    public ByteString getQueriesBytes(int i) {
        return ByteString.copyFromUtf8(this.queries_.get(i));
    }

    @Override
    public String getQueries(int index) {
        return this.queries_.get(index);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public boolean getExists() {
        return this.exists_;
    }

    @Override
    public int getQueriesCount() {
        return this.queries_.size();
    }

    public final void ensureQueriesMutable() {
        Internal.ProtobufList<String> queries = this.queries_;
        if (!queries.isModifiable()) {
            this.queries_ = GeneratedMessageLite.mutableCopy(queries);
        }
    }

    public static DocumentStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentStatus();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0007\u0004\u021a", new Object[]{"bitField0_", "name_", "readTime_", "exists_", "queries_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DocumentStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
