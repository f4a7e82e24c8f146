/*
 * Declares an interface whose methods build Kotlin contract effects. getFlow and emit return
 * Returns, getChannel returns ReturnsNotNull, and callsInPlace pairs a function with an invocation
 * kind. The nested DefaultArgs class is a static bridge that takes the target, the arguments, a
 * bit mask of omitted arguments and a handler, then resolves the mode and delegates to the
 * instance callsInPlace.
 */
package unnamed;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.contracts.CallsInPlace;
import kotlin.contracts.ExperimentalContracts;
import kotlin.contracts.InvocationKind;
import kotlin.contracts.Returns;
import kotlin.contracts.ReturnsNotNull;
import kotlin.internal.ContractsDsl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(
        version = "1.3"
)
@ContractsDsl
@ExperimentalContracts
public interface FlowSource {

    @NotNull
    @ExperimentalContracts
    Returns getFlow();

    @NotNull
    @ExperimentalContracts
    Returns emit(@Nullable Object value);

    @NotNull
    @ExperimentalContracts
    ReturnsNotNull getChannel();

    @NotNull
    @ExperimentalContracts
    <R> CallsInPlace callsInPlace(@NotNull Function<? extends R> collector, @NotNull InvocationKind mode);

    /**
     * With mask 0 the given mode passes through unchanged. With mask 2 or 3, UNKNOWN replaces it
     * whatever mode was passed.
     */
    final class DefaultArgs {

        // Uses InvocationKind.UNKNOWN in place of mode when bit 2 of mask is set.
        public static CallsInPlace callsInPlace(FlowSource flowSource, Function collector, InvocationKind mode, int mask, Object handler) {
            // A non-null handler is rejected before any delegation, so the check comes ahead of
            // the mode choice.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            return flowSource.callsInPlace(collector, (mask & 2) != 0 ? InvocationKind.UNKNOWN : mode);
        }

    }

}
