/*
 * A NullPointerException subclass whose two constructors, no-argument and message, add nothing
 * else.
 */
package unnamed;

import androidx.annotation.Nullable;

public class NullPointerFailure extends NullPointerException {
    public NullPointerFailure() {
    }

    public NullPointerFailure(@Nullable String s) {
        super(s);
    }
}
