package unnamed;

import java.util.concurrent.CancellationException;

@gh1(
        level = jh1.ERROR,
        message = "This is internal API and may be removed in the future releases"
)
@nn3
public interface ParentJob extends zr3 {
    @i95
    @nn3
    CancellationException getCancellationError();

    /**
     * These are static bridges. Each forwards unchanged to the matching zr3.a method, passing the
     * receiver as the first argument.
     */
    public static final class ParentJobImpls {
        @gh1(level = jh1.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
        public static void cancelParent(ParentJob $this$cancelParent) {
            zr3.a.a($this$cancelParent);
        }

        public static <R> R fold(@i95 ParentJob $this$fold, R initial, @i95 lw2<? super R, ? super fz0.b, ? extends R> operation) {
            return zr3.a.d($this$fold, initial, operation);
        }

        @sa5
        public static <E extends fz0.b> E get(
                @i95 ParentJob $this$get, @i95 fz0.c<E> key) {
            return zr3.a.e($this$get, key);
        }

        @i95
        public static fz0 minusKey(@i95 ParentJob $this$minusKey, @i95 fz0.c<?> key) {
            return zr3.a.h($this$minusKey, key);
        }

        @i95
        public static fz0 plus(@i95 ParentJob $this$plus, @i95 fz0 context) {
            return zr3.a.i($this$plus, context);
        }

        @gh1(
                level = jh1.ERROR,
                message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`."
        )
        @i95
        public static zr3 plusJob(@i95 ParentJob $this$plus, @i95 zr3 other) {
            // Per the annotation, using + here is an error, because the right-hand job replaces
            // the left.
            return zr3.a.j($this$plus, other);
        }
    }
}
