/*
 * Function object that reads the LifecycleOwner a view stores under the lifecycle runtime's
 * view_tree_lifecycle_owner tag id. Its INSTANCE is the mapping step of the parent walk.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.LifecycleOwner;

public final class ViewTagGetter extends Lambda<LifecycleOwner> implements Function1<View, LifecycleOwner> {
    public static final ViewTagGetter INSTANCE = new ViewTagGetter();

    public ViewTagGetter() {
        super(1);
    }

    @Override
    @Nullable
    public final LifecycleOwner invoke(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object tag = view.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner);
        // An absent tag, or a tag of another type, gives null, so mapNotNull skips that view and
        // the walk moves on to its parent.
        return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
    }
}
