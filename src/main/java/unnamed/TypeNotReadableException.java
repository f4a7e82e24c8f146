/*
 * A credential DomError with a fixed type string: the constructor passes ERROR_TYPE to DomError,
 * so every instance carries the same type.
 */
package unnamed;

import androidx.credentials.exceptions.domerrors.DomError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class TypeNotReadableException extends DomError {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String ERROR_TYPE = "androidx.credentials.TYPE_NOT_READABLE_ERROR";

    /**
     * Holds no state; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public TypeNotReadableException() {
        super(ERROR_TYPE);
    }
}
