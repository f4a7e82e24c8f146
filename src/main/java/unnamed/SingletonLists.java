package unnamed;

import java.util.List;

public final class SingletonLists {

  /**
   * Builds the list from a one-element array holding value.
   */
  public static List singletonList(final Object value) {
    return Lists.fromArray(new Object[]{value});
  }
}
