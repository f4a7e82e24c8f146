/*
 * Builds the sequence of the view and its ancestors with ParentViewFinder, maps each one through
 * ViewTagGetter while dropping nulls, and takes the first owner, so the nearest tagged view wins.
 * setViewTag writes the tag that the getter reads.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stores a {@link LifecycleOwner} in a view's tag; reading walks up through the parent views.
 */
public final class ViewTagKt {

    @JvmName(name = "get")
    @Nullable
    public static final LifecycleOwner getViewTag(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The sequence is lazy, so the walk stops at the first owner found; it ends at a null
        // parent, giving null when no view on the path has an owner.
        return SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(view, ParentViewFinder.INSTANCE), ViewTagGetter.INSTANCE));
    }

    @JvmName(name = "set")
    public static final void setViewTag(@NotNull View view, @Nullable LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Passing null clears this view's own tag, so a later get falls through to the ancestors.
        view.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, owner);
    }
}
