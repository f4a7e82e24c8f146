/*
 * Function object that maps a view to its parent, but only when that parent is itself a View. The
 * shared INSTANCE serves as the step function for walking up the view tree.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParentViewFinder extends Lambda<View> implements Function1<View, View> {
    public static final ParentViewFinder INSTANCE = new ParentViewFinder();

    public ParentViewFinder() {
        // The 1 is the lambda's arity: invoke takes one argument.
        super(1);
    }

    @Override
    @Nullable
    public final View invoke(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewParent parent = view.getParent();
        // A missing parent, or a ViewParent that is not a View (as at the top of a hierarchy),
        // gives null, which ends a parent walk.
        return parent instanceof View ? (View) parent : null;
    }
}
