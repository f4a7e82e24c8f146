/*
 * A NoSuchElementException that passes its optional, possibly null message straight to the parent.
 */
package unnamed;

import java.util.NoSuchElementException;
import androidx.annotation.Nullable;

public final class MissingElementException extends NoSuchElementException {
    public MissingElementException(@Nullable String message) {
        super(message);
    }
}
