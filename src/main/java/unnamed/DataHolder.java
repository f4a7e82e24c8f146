/*
 * Holds a value exposed as a Flow and changed by updateData, which applies a suspending transform
 * to the current value and yields the new one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataHolder<T> {
    @NotNull
    Flow<T> getData();

    @Nullable
    Object updateData(@NotNull Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, @NotNull Continuation<? super T> continuation);
}
