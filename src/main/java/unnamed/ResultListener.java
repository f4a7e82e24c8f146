package unnamed;

public interface ResultListener<R extends Result> {
    /**
     * Receives one result, declared non-null, once per call.
     */
    void onResult(@NonNull R result);
}
