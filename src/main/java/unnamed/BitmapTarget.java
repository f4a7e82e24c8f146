package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget extends DelegatingTarget<Bitmap> {
    public BitmapTarget(@NonNull ResourceTarget<Drawable> drawableDrawableImageViewTarget) {
        super(drawableDrawableImageViewTarget);
    }

    @Override
    @NonNull
    public Bitmap transform(@NonNull Bitmap bitmap) {
        return bitmap;
    }
}
