package unnamed;

import android.view.View;

/**
 * 在视图的 tag 中存取 {@link ViewTreeOwner}，读取时沿父视图逐级向上查找
 */
public final class ViewTagKt {

    @JvmName(name = "get")
    @Nullable
    public static final ViewTreeOwner getViewTag(@NotNull View $this$viewTag) {
        Intrinsics.p($this$viewTag, "<this>");
        // Walks from this view up through its parents and returns the first owner found. Returns
        // null if no view up to the root has one.
        return (ViewTreeOwner) SequencesKt.F0(SequencesKt.p1(SequencesKt.generateSequence($this$viewTag, ParentViewFinder.INSTANCE), ViewTagGetter.INSTANCE));
    }

    @JvmName(name = "set")
    public static final void setViewTag(@NotNull View $this$viewTag, @Nullable ViewTreeOwner trace) {
        Intrinsics.p($this$viewTag, "<this>");
        // Stores the owner on this view only. Passing null lets lookups fall back to ancestors.
        $this$viewTag.setTag(R.id.view_tree_owner, trace);
    }
}
