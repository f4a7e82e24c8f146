/*
 * Checks generated protobuf message classes: each message is built, serialized and parsed back,
 * and must equal the original both as an object and byte for byte. Extensions are checked by
 * parsing the same serialized holder with a registry that has them and with an empty one. The last
 * test requires ByteBufferUtil.writeBuffer to copy a buffer's remaining bytes while leaving its
 * position where it was.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Timestamp;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.junit.Test;

public class ProtoMessagesTest {
  /**
   * Comparing the re-serialized bytes as well as equals also catches a parse that compares equal
   * yet writes out different bytes.
   */
  private static void assertRoundTrip(MessageLite m, MessageLite parsed) {
    assertEquals(m, parsed);
    assertArrayEquals(m.toByteArray(), parsed.toByteArray());
  }

  @Test
  public void messagesBuildSerializeAndParseBack() throws Exception {
    Timestamp t = Timestamp.newBuilder().setSeconds(1700000000L).setNanos(5).build();
    DocumentStatus doc = DocumentStatus.newBuilder().setName("docs/a").setReadTime(t).setExists(true)
        .addQuery("q1").addQuery("q2").build();
    DocumentStatus doc2 = DocumentStatus.parseFrom(doc.toByteArray());
    assertRoundTrip(doc, doc2);
    // Index 1 is the second value added with addQuery, so this checks that the repeated field
    // keeps its order.
    assertEquals("q2", doc2.getQueries(1));
    assertTrue(doc2.hasReadTime());

    BundledQueryInfo info = BundledQueryInfo.newBuilder().setName("named")
        .setBundledQuery(BundledQuery.getDefaultInstance()).setReadTime(t).build();
    BundledQueryInfo info2 = BundledQueryInfo.parseFromByteString(info.toByteString());
    assertRoundTrip(info, info2);
    assertTrue(info2.hasBundledQuery());

    MetricCostConfig cost = MetricCostConfig.newBuilder().setSelector("svc.Get")
        .putMetricCost("reads", 3L).putMetricCost("writes", 7L).build();
    MetricCostConfig cost2 = MetricCostConfig.parseFrom(cost.toByteArray());
    assertRoundTrip(cost, cost2);
    // putMetricCost and getMetricCostsOrThrow work on the same map field; the getter throws if the
    // key is absent.
    assertEquals(7L, cost2.getMetricCostsOrThrow("writes"));

    RuleList rules = RuleList.newBuilder().addRule(Rule.newBuilder().build())
        .addRule(Rule.getDefaultInstance()).build();
    RuleList rules2 = RuleList.parseFrom(rules.toByteArray());
    assertRoundTrip(rules, rules2);
    // A freshly built empty Rule and the default instance both count as entries, giving 2.
    assertEquals(2, rules2.getRulesCount());
  }

  @Test
  public void registeredExtensionsAreRecognisedWhenParsing() throws Exception {
    ExtendableMessages.ProfileHolder holder = ExtendableMessages.ProfileHolder.newBuilder()
        .setExtension(MessageExtensions.profileExtension, ProfileData.getDefaultInstance()).build();
    byte[] bytes = holder.toByteArray();

    ExtensionRegistryLite registry = ExtensionRegistryLoader.newExtensionRegistry();
    MessageExtensions.registerAllExtensions(registry);
    assertTrue(ExtendableMessages.ProfileHolder.parseFrom(bytes, registry)
        .hasExtension(MessageExtensions.profileExtension));
    // With the empty registry the same bytes parse without the extension being recognised.
    assertFalse(ExtendableMessages.ProfileHolder.parseFrom(bytes,
            ExtensionRegistryLoader.getEmptyExtensionRegistry())
        .hasExtension(MessageExtensions.profileExtension));
  }

  @Test
  public void byteBufferIsWrittenWithoutMovingItsPosition() throws Exception {
    // The loop covers a heap buffer and a direct one, which offers no accessible backing array.
    for (ByteBuffer buf : new ByteBuffer[] {ByteBuffer.allocate(6), ByteBuffer.allocateDirect(6)}) {
      // Position 2 leaves 3, 4, 5 and 6 remaining, which is exactly what must be written.
      buf.put(new byte[] {1, 2, 3, 4, 5, 6}).position(2);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ByteBufferUtil.writeBuffer(buf, out);
      assertArrayEquals(new byte[] {3, 4, 5, 6}, out.toByteArray());
      assertEquals(2, buf.position());
    }
  }
}
