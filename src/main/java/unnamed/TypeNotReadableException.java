package unnamed;

public final class TypeNotReadableException extends bo1 {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String ERROR_TYPE = "androidx.credentials.TYPE_NOT_READABLE_ERROR";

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
