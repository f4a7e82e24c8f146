package unnamed;

public class NullPointerFailure extends NullPointerException {
    public NullPointerFailure() {
    }

    public NullPointerFailure(@Nullable String s) {
        super(s);
    }
}
