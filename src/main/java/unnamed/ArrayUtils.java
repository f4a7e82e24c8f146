/*
 * Returns a new zero-length Object array, cast to the caller's element type.
 */
package unnamed;

public final class ArrayUtils {

    public static final <T> T[] emptyArray() {
        return (T[]) new Object[0];
    }
}
