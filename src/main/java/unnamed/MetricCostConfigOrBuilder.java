/*
 * Exposes a selector as a String and as its UTF-8 bytes, plus a string-to-long cost map with a
 * count, a presence check and per-key reads.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Map;

/** Read access to a MetricCostConfig message or its builder. */
public interface MetricCostConfigOrBuilder extends MessageLiteOrBuilder {
  String getSelector();

  ByteString getSelectorBytes();

  int getMetricCostsCount();

  boolean containsMetricCosts(String key);

  @Deprecated
  Map<String, Long> getMetricCostsMap();

  Map<String, Long> getCostMap();

  long getMetricCostsOrDefault(String key, long defaultValue);

  long getMetricCostsOrThrow(String key);
}
