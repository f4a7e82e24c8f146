package unnamed;

import androidx.credentials.exceptions.domerrors.DomError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class TypeVersionError extends DomError {
    /**
     * Passed to DomError as the error type. Callers may match on this exact string.
     */
    @NotNull public static final String TYPE = "androidx.credentials.TYPE_VERSION_ERROR";

    public TypeVersionError() {
        super(TYPE);
    }

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored. This overload only forwards to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
