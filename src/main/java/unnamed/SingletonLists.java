/*
 * Wraps one value in a fixed-size list via Arrays.asList; adding or removing elements throws.
 */
package unnamed;

import java.util.List;
import java.util.Arrays;

public final class SingletonLists {

  public static List singletonList(final Object value) {
    return Arrays.asList(new Object[]{value});
  }
}
