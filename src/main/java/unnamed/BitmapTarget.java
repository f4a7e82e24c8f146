/*
 * Lets a Glide drawable TransitionFactory be reused for Bitmap resources by wrapping it in
 * BitmapContainerTransitionFactory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public class BitmapTarget extends BitmapContainerTransitionFactory<Bitmap> {
    public BitmapTarget(@NonNull TransitionFactory<Drawable> drawableDrawableImageViewTarget) {
        super(drawableDrawableImageViewTarget);
    }

    @Override
    @NonNull
    public Bitmap getBitmap(@NonNull Bitmap bitmap) {
        // The resource type is already Bitmap, so the parent factory gets the same object back
        // unchanged.
        return bitmap;
    }
}
