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

public final class RuleList extends
    GeneratedMessageLite<RuleList, RuleList.Builder> implements
    RuleListOrBuilder {
  public RuleList() {
    rules_ = emptyProtobufList();
  }
  public static final int RULES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Rule> rules_;
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  @Override
  public List<Rule> getRulesList() {
    return rules_;
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  public List<? extends RuleView> getRuleViewList() {
    return rules_;
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  @Override
  public int getRulesCount() {
    return rules_.size();
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  @Override
  public Rule getRules(int index) {
    return rules_.get(index);
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  public RuleView getRuleView(int index) {
    return rules_.get(index);
  }
  private void ensureRulesMutable() {
    Internal.ProtobufList<Rule> tmp = rules_;
    if (!tmp.isModifiable()) {
      rules_ = GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  public final void setRule(
      int index, Rule value) {
    value.getClass();
  ensureRulesMutable();
    rules_.set(index, value);
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  public final void addRule(Rule value) {
    value.getClass();
  ensureRulesMutable();
    rules_.add(value);
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  public final void addRule(
      int index, Rule value) {
    value.getClass();
  ensureRulesMutable();
    rules_.add(index, value);
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  private void addAllRules(
      Iterable<? extends Rule> values) {
    ensureRulesMutable();
    AbstractMessageLite.addAll(values, rules_);
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  private void clearRules() {
    rules_ = emptyProtobufList();
  }
  /**
   * <code>repeated .Rule rules = 1;</code>
   */
  private void removeRule(int index) {
    ensureRulesMutable();
    rules_.remove(index);
  }

  public static RuleList parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RuleList parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RuleList parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RuleList parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RuleList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RuleList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RuleList parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RuleList parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RuleList parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RuleList parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RuleList parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RuleList parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RuleList prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<RuleList, Builder> implements
      RuleListOrBuilder {
    // Construct using RuleList.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    @Override
    public List<Rule> getRulesList() {
      return Collections.unmodifiableList(
          instance.getRulesList());
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    @Override
    public int getRulesCount() {
      return instance.getRulesCount();
    }/**
     * <code>repeated .Rule rules = 1;</code>
     */
    @Override
    public Rule getRules(int index) {
      return instance.getRules(index);
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder setRule(
        int index, Rule value) {
      copyOnWrite();
      instance.setRule(index, value);
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder setRule(
        int index, Rule.Builder builderForValue) {
      copyOnWrite();
      instance.setRule(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder addRule(Rule value) {
      copyOnWrite();
      instance.addRule(value);
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder addRule(
        int index, Rule value) {
      copyOnWrite();
      instance.addRule(index, value);
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder addRule(
        Rule.Builder builderForValue) {
      copyOnWrite();
      instance.addRule(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder addRule(
        int index, Rule.Builder builderForValue) {
      copyOnWrite();
      instance.addRule(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder addAllRules(
        Iterable<? extends Rule> values) {
      copyOnWrite();
      instance.addAllRules(values);
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder clearRules() {
      copyOnWrite();
      instance.clearRules();
      return this;
    }
    /**
     * <code>repeated .Rule rules = 1;</code>
     */
    public Builder removeRule(int index) {
      copyOnWrite();
      instance.removeRule(index);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RuleList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "rules_",
            Rule.class,
          };
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RuleList> parser = PARSER;
        if (parser == null) {
          synchronized (RuleList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final RuleList DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new RuleList();
    GeneratedMessageLite.registerDefaultInstance(
        RuleList.class, DEFAULT_INSTANCE);
  }

  public static RuleList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<RuleList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static volatile Parser<RuleList> PARSER;

}
