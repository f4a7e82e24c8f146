/*
 * Declares a coroutine Job that adds a single member, a non-null CancellationException getter. It
 * is marked internal, with error-level deprecation, so Kotlin source cannot use it. ParentJobImpls
 * holds static forms of Job's default members that take the ParentJob as their first argument, so
 * Java or older binaries can call them without interface default implementations.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated(
        level = DeprecationLevel.ERROR,
        message = "This is internal API and may be removed in the future releases"
)
@InternalCoroutinesApi
public interface ParentJob extends Job {
    /**
     * Declared non-null, so every implementation must return an exception object and never null.
     */
    @NotNull
    @InternalCoroutinesApi
    CancellationException getCancellationError();

    /**
     * These are static bridges. Each forwards unchanged to the matching Job member (through
     * Job.DefaultImpls; cancelParent is Job.cancel(null)), passing the receiver as the first argument.
     */
    public static final class ParentJobImpls {
        /**
         * HIDDEN keeps it out of Kotlin source while it stays in the bytecode for binaries built
         * against 1.1.x or earlier.
         */
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
        public static void cancelParent(ParentJob $this$cancelParent) {
            // The cast makes the call pick Job's cancel overload that takes a
            // CancellationException, since a bare null would not select a single overload.
            $this$cancelParent.cancel((CancellationException) null);
        }

        public static <R> R fold(@NotNull ParentJob $this$fold, R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return Job.DefaultImpls.fold($this$fold, initial, operation);
        }

        @Nullable
        public static <E extends CoroutineContext.Element> E get(
                @NotNull ParentJob $this$get, @NotNull CoroutineContext.Key<E> key) {
            return Job.DefaultImpls.get($this$get, key);
        }

        @NotNull
        public static CoroutineContext minusKey(@NotNull ParentJob $this$minusKey, @NotNull CoroutineContext.Key<?> key) {
            return Job.DefaultImpls.minusKey($this$minusKey, key);
        }

        @NotNull
        public static CoroutineContext plus(@NotNull ParentJob $this$plus, @NotNull CoroutineContext context) {
            return Job.DefaultImpls.plus($this$plus, context);
        }

        /**
         * Delegates to the Job-and-Job overload of plus, so the result is typed as a Job rather
         * than a CoroutineContext.
         */
        @Deprecated(
                level = DeprecationLevel.ERROR,
                message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`."
        )
        @NotNull
        public static Job plusJob(@NotNull ParentJob $this$plus, @NotNull Job other) {
            return Job.DefaultImpls.plus($this$plus, other);
        }
    }
}
