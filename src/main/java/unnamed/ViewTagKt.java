package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 在视图的 tag 中存取 {@link LifecycleOwner}，读取时沿父视图逐级向上查找
 */
public final class ViewTagKt {

    @JvmName(name = "get")
    @Nullable
    public static final LifecycleOwner getViewTag(@NotNull View $this$viewTag) {
        Intrinsics.checkNotNullParameter($this$viewTag, "<this>");
        // Walks from this view up through its parents and returns the first owner found. Returns
        // null if no view up to the root has one.
        return (LifecycleOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence($this$viewTag, ParentViewFinder.INSTANCE), ViewTagGetter.INSTANCE));
    }

    @JvmName(name = "set")
    public static final void setViewTag(@NotNull View $this$viewTag, @Nullable LifecycleOwner trace) {
        Intrinsics.checkNotNullParameter($this$viewTag, "<this>");
        // Stores the owner on this view only. Passing null lets lookups fall back to ancestors.
        $this$viewTag.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, trace);
    }
}
