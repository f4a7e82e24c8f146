package unnamed;

import android.view.View;

public final class ViewTagGetter extends Lambda<ViewTreeOwner> implements Function1<View, ViewTreeOwner> {
    public static final ViewTagGetter INSTANCE = new ViewTagGetter();

    public ViewTagGetter() {
        super(1);
    }

    @Override
    @Nullable
    public final ViewTreeOwner invoke(@NotNull View view) {
        Intrinsics.p(view, "view");
        Object tag = view.getTag(R.id.view_tree_owner);
        // A tag of any other type counts as absent rather than failing on a cast.
        return tag instanceof ViewTreeOwner ? (ViewTreeOwner) tag : null;
    }
}
