/*
 * Looks up sun.misc.Unsafe once, by reflection, as the class loads, and offers field offsets and
 * raw object reads through it. When the lookup fails UNSAFE stays null, so callers check
 * hasUnsafeArrayOperations before the other methods, which would otherwise throw
 * NullPointerException.
 */
package unnamed;

import java.lang.reflect.Field;

/** Direct field access through sun.misc.Unsafe, where the runtime has it (ByteBufferUtil). */
final class UnsafeUtil {
  private static final sun.misc.Unsafe UNSAFE = load();

  private static sun.misc.Unsafe load() {
    try {
      Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
      f.setAccessible(true);
      return (sun.misc.Unsafe) f.get(null);
    } catch (Throwable e) {
      return null;
    }
  }

  static boolean hasUnsafeArrayOperations() {
    return UNSAFE != null;
  }

  static long objectFieldOffset(Field field) {
    return UNSAFE.objectFieldOffset(field);
  }

  static Object getObject(Object target, long offset) {
    return UNSAFE.getObject(target, offset);
  }
}
