/*
 * Static holder for an apply method taking a Payload result.
 */
package unnamed;

public final class Payloads {
  public static void apply(Payload result) {
  }
}
