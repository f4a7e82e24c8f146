package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

public final class MetricCostConfig extends GeneratedMessageLite<MetricCostConfig, MetricCostConfig.Builder> implements MetricCostConfigOrBuilder {
    public static final int METRIC_COSTS_FIELD_NUMBER = 2;
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private static final MetricCostConfig DEFAULT_INSTANCE;
    private static volatile Parser<MetricCostConfig> PARSER;
    private MapFieldLite<String, Long> metricCosts_ = MapFieldLite.emptyMapField();
    private String selector_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<MetricCostConfig, Builder> implements MetricCostConfigOrBuilder {
        public Builder() {
            super(MetricCostConfig.defaultInstanceForBuilder());
        }

        public Builder clearMetricCosts() {
            copyOnWrite();
            MetricCostConfig.getMutableCostMap(instance).clear();
            return this;
        }

        public Builder clearSelector() {
            copyOnWrite();
            MetricCostConfig.clearSelector(instance);
            return this;
        }

        @Override
        public boolean containsMetricCosts(String str) {
            str.getClass();
            return instance.getCostMap().containsKey(str);
        }

        @Override
        public long getMetricCostsOrDefault(String str, long j) {
            str.getClass();
            Map<String, Long> costMap = instance.getCostMap();
            return costMap.containsKey(str) ? costMap.get(str).longValue() : j;
        }

        @Override
        public long getMetricCostsOrThrow(String str) {
            str.getClass();
            Map<String, Long> costMap = instance.getCostMap();
            if (costMap.containsKey(str)) {
                return costMap.get(str).longValue();
            }
            throw new IllegalArgumentException();
        }

        @Override
        @Deprecated
        public Map<String, Long> getMetricCostsMap() {
            return getCostMap();
        }

        @Override
        public int getMetricCostsCount() {
            return instance.getCostMap().size();
        }

        @Override
        public Map<String, Long> getCostMap() {
            return Collections.unmodifiableMap(instance.getCostMap());
        }

        @Override
        public String getSelector() {
            return instance.getSelector();
        }

        @Override
        public ByteString getSelectorBytes() {
            return instance.getSelectorBytes();
        }

        public Builder putAllMetricCosts(Map<String, Long> map) {
            copyOnWrite();
            MetricCostConfig.getMutableCostMap(instance).putAll(map);
            return this;
        }

        public Builder putMetricCost(String str, long j) {
            str.getClass();
            copyOnWrite();
            MetricCostConfig.getMutableCostMap(instance).put(str, Long.valueOf(j));
            return this;
        }

        public Builder removeMetricCost(String str) {
            str.getClass();
            copyOnWrite();
            MetricCostConfig.getMutableCostMap(instance).remove(str);
            return this;
        }

        public Builder setSelector(String str) {
            copyOnWrite();
            MetricCostConfig.setSelector(instance, str);
            return this;
        }

        public Builder setSelectorBytes(ByteString value) {
            copyOnWrite();
            MetricCostConfig.setSelectorBytes(instance, value);
            return this;
        }
    }

    public static final class MetricCostDefaults {
        public static final MapEntryLite<String, Long> defaultMapEntry;

        static {
            WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
            defaultMapEntry = MapEntryLite.newDefaultInstance(keyType, "", WireFormat.FieldType.INT64, 0L);
        }
    }

    static {
        MetricCostConfig metricCostConfig = new MetricCostConfig();
        DEFAULT_INSTANCE = metricCostConfig;
        GeneratedMessageLite.registerDefaultInstance(MetricCostConfig.class, metricCostConfig);
    }

    private void clearSelector() {
        this.selector_ = getDefaultInstance().getSelector();
    }

    public static MetricCostConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetricCostConfig metricCostConfig) {
        return DEFAULT_INSTANCE.createBuilder(metricCostConfig);
    }

    public static MetricCostConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetricCostConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static MetricCostConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetricCostConfig parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static MetricCostConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetricCostConfig parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static MetricCostConfig parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetricCostConfig parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static MetricCostConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MetricCostConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static MetricCostConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetricCostConfig parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Parser<MetricCostConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSelector(String str) {
        str.getClass();
        this.selector_ = str;
    }

    private void setSelectorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.selector_ = value.toStringUtf8();
    }

    // Static entry points through which the Builder reaches this message's private state.
    public static MetricCostConfig defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static void setSelector(MetricCostConfig config, String str) {
        config.setSelector(str);
    }

    public static void clearSelector(MetricCostConfig config) {
        config.clearSelector();
    }

    public static void setSelectorBytes(MetricCostConfig config, ByteString value) {
        config.setSelectorBytes(value);
    }

    public static Map<String, Long> getMutableCostMap(MetricCostConfig config) {
        return config.getMetricCostsView();
    }

    @Override
    public boolean containsMetricCosts(String str) {
        str.getClass();
        return internalGetMetricCosts().containsKey(str);
    }

    @Override
    public long getMetricCostsOrDefault(String str, long j) {
        str.getClass();
        Map<String, Long> costMap = internalGetMetricCosts();
        return costMap.containsKey(str) ? costMap.get(str).longValue() : j;
    }

    @Override
    public long getMetricCostsOrThrow(String str) {
        str.getClass();
        Map<String, Long> costMap = internalGetMetricCosts();
        if (costMap.containsKey(str)) {
            return costMap.get(str).longValue();
        }
        throw new IllegalArgumentException();
    }

    @Override
    @Deprecated
    public Map<String, Long> getMetricCostsMap() {
        return getCostMap();
    }

    @Override
    public int getMetricCostsCount() {
        return internalGetMetricCosts().size();
    }

    public final Map<String, Long> getMetricCostsView() {
        return getMutableMetricCosts();
    }

    @Override
    public Map<String, Long> getCostMap() {
        return Collections.unmodifiableMap(internalGetMetricCosts());
    }

    @Override
    public String getSelector() {
        return this.selector_;
    }

    @Override
    public ByteString getSelectorBytes() {
        return ByteString.copyFromUtf8(this.selector_);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricCostConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0208\u00022", new Object[]{"selector_", "metricCosts_", MetricCostDefaults.defaultMapEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetricCostConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (MetricCostConfig.class) {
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

    public final MapFieldLite<String, Long> getMutableMetricCosts() {
        if (!this.metricCosts_.isMutable()) {
            this.metricCosts_ = this.metricCosts_.mutableCopy();
        }
        return this.metricCosts_;
    }

    public final MapFieldLite<String, Long> internalGetMetricCosts() {
        return this.metricCosts_;
    }
}
