package unnamed;

public interface DataHolder<T> {
    @NotNull
    gm2<T> getData();

    @Nullable
    Object updateData(@NotNull Function2<? super T, ? super Continuation<? super T>, ? extends Object> transform, @NotNull Continuation<? super T> continuation);
}
