package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class MetricCostConfig extends LiteMessage<MetricCostConfig, MetricCostConfig.Builder> implements MetricCostConfigOrBuilder {
    public static final int METRIC_COSTS_FIELD_NUMBER = 2;
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private static final MetricCostConfig DEFAULT_INSTANCE;
    private static volatile MessageParser<MetricCostConfig> PARSER;
    private LiteMapField<String, Long> metricCosts_ = LiteMapField.emptyMapField();
    private String selector_ = "";

    public static final class Builder extends LiteMessage.Builder<MetricCostConfig, Builder> implements MetricCostConfigOrBuilder {
        public Builder() {
            super(MetricCostConfig.defaultInstanceForBuilder());
        }

        public Builder clearMetricCosts() {
            copyOnWrite();
            MetricCostConfig.getMutableCostMap((MetricCostConfig) super.instance).clear();
            return this;
        }

        public Builder clearSelector() {
            copyOnWrite();
            MetricCostConfig.clearSelector((MetricCostConfig) super.instance);
            return this;
        }

        @Override
        public boolean containsMetricCosts(String str) {
            str.getClass();
            return ((MetricCostConfig) super.instance).getCostMap().containsKey(str);
        }

        @Override
        public long getMetricCostsOrDefault(String str, long j) {
            str.getClass();
            Map<String, Long> costMap = ((MetricCostConfig) super.instance).getCostMap();
            return costMap.containsKey(str) ? costMap.get(str).longValue() : j;
        }

        @Override
        public long getMetricCostsOrThrow(String str) {
            str.getClass();
            Map<String, Long> costMap = ((MetricCostConfig) super.instance).getCostMap();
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
            return ((MetricCostConfig) super.instance).getCostMap().size();
        }

        @Override
        public Map<String, Long> getCostMap() {
            return Collections.unmodifiableMap(((MetricCostConfig) super.instance).getCostMap());
        }

        @Override
        public String getSelector() {
            return ((MetricCostConfig) super.instance).getSelector();
        }

        @Override
        public Option getSelectorBytes() {
            return ((MetricCostConfig) super.instance).getSelectorBytes();
        }

        public Builder putAllMetricCosts(Map<String, Long> map) {
            copyOnWrite();
            MetricCostConfig.getMutableCostMap((MetricCostConfig) super.instance).putAll(map);
            return this;
        }

        public Builder putMetricCost(String str, long j) {
            str.getClass();
            copyOnWrite();
            MetricCostConfig.getMutableCostMap((MetricCostConfig) super.instance).put(str, Long.valueOf(j));
            return this;
        }

        public Builder removeMetricCost(String str) {
            str.getClass();
            copyOnWrite();
            MetricCostConfig.getMutableCostMap((MetricCostConfig) super.instance).remove(str);
            return this;
        }

        public Builder setSelector(String str) {
            copyOnWrite();
            MetricCostConfig.setSelector((MetricCostConfig) super.instance, str);
            return this;
        }

        public Builder setSelectorBytes(Option vectorByteString) {
            copyOnWrite();
            MetricCostConfig.setSelectorBytes((MetricCostConfig) super.instance, vectorByteString);
            return this;
        }
    }

    public static final class MetricCostDefaults {
        public static final LiteMapEntry<String, Long> defaultMapEntry;

        static {
            WireFormatInfo.FieldType keyType = WireFormatInfo.FieldType.STRING;
            defaultMapEntry = LiteMapEntry.create(keyType, "", WireFormatInfo.FieldType.INT64, 0L);
        }
    }

    static {
        MetricCostConfig metricCostConfig = new MetricCostConfig();
        DEFAULT_INSTANCE = metricCostConfig;
        LiteMessage.registerDefaultInstance(MetricCostConfig.class, metricCostConfig);
    }

    private void clearSelector() {
        this.selector_ = getDefaultInstance().getSelector();
    }

    public static MetricCostConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) MetricCostConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetricCostConfig metricCostConfig) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(metricCostConfig);
    }

    public static MetricCostConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return LiteMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetricCostConfig parseDelimitedFrom(InputStream inputStream, ParseRegistry registry) throws IOException {
        return LiteMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static MetricCostConfig parseFrom(Option vectorByteString) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, vectorByteString);
    }

    public static MetricCostConfig parseFrom(Option vectorByteString, ParseRegistry registry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, vectorByteString, registry);
    }

    public static MetricCostConfig parseFrom(CodedReader lineReader) throws IOException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, lineReader);
    }

    public static MetricCostConfig parseFrom(CodedReader lineReader, ParseRegistry registry) throws IOException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, lineReader, registry);
    }

    public static MetricCostConfig parseFrom(InputStream inputStream) throws IOException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetricCostConfig parseFrom(InputStream inputStream, ParseRegistry registry) throws IOException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static MetricCostConfig parseFrom(ByteBuffer byteBuffer) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MetricCostConfig parseFrom(ByteBuffer byteBuffer, ParseRegistry registry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static MetricCostConfig parseFrom(byte[] bArr) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MetricCostConfig parseFrom(byte[] bArr, ParseRegistry registry) throws InvalidMessageException {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, bArr, registry);
    }

    public static MessageParser<MetricCostConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSelector(String str) {
        str.getClass();
        this.selector_ = str;
    }

    private void setSelectorBytes(Option vectorByteString) {
        MessageBase.checkUtf8(vectorByteString);
        this.selector_ = vectorByteString.asString();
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

    public static void setSelectorBytes(MetricCostConfig config, Option vectorByteString) {
        config.setSelectorBytes(vectorByteString);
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
    public Option getSelectorBytes() {
        return Option.fromString(this.selector_);
    }

    @Override
    public final Object handleOperation(LiteMessage.Operation operation, Object obj, Object obj2) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricCostConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"selector_", "metricCosts_", MetricCostDefaults.defaultMapEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<MetricCostConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (MetricCostConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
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

    public final LiteMapField<String, Long> getMutableMetricCosts() {
        if (!this.metricCosts_.isMutable()) {
            this.metricCosts_ = this.metricCosts_.mutableCopy();
        }
        return this.metricCosts_;
    }

    public final LiteMapField<String, Long> internalGetMetricCosts() {
        return this.metricCosts_;
    }
}
