package unnamed;

@SinceVersion(
        version = "1.3"
)
@Stable
@Unstable
public interface FlowSource {

    @NonNull
    @Unstable
    Flow getFlow();

    @NonNull
    @Unstable
    Flow emit(@Nullable Object value);

    @NonNull
    @Unstable
    Channel getChannel();

    @NonNull
    @Unstable
    <R> Job callsInPlace(@NonNull Block<? extends R> collector, @NonNull StartMode mode);

    final class DefaultArgs {

        // Uses StartMode.UNKNOWN in place of mode when bit 2 of mask is set.
        public static Job callsInPlace(FlowSource flowSource, Block collector, StartMode mode, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            return flowSource.callsInPlace(collector, (mask & 2) != 0 ? StartMode.UNKNOWN : mode);
        }

    }

}
