package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/** Turns a Drawable into a Bitmap resource (DrawableTransformation); Glide keeps its own private. */
final class DrawableToBitmapConverter {
  /** A pool that keeps the drawable's own bitmap alive when the resource is recycled. */
  private static final BitmapPool NO_RECYCLE_POOL = new BitmapPoolAdapter() {
    @Override
    public void put(Bitmap bitmap) {
    }
  };

  private DrawableToBitmapConverter() {
  }

  /** Returns null when the drawable can't be drawn into a bitmap (animated, or no size). */
  @Nullable
  static Resource<Bitmap> convert(BitmapPool pool, Drawable drawable, int width, int height) {
    drawable = drawable.getCurrent();
    if (drawable instanceof BitmapDrawable) {
      return BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), NO_RECYCLE_POOL);
    }
    if (drawable instanceof Animatable) {
      return null;
    }
    int w = width == Target.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
    int h = height == Target.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
    if (w <= 0 || h <= 0) {
      return null;
    }
    Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, w, h);
    drawable.draw(canvas);
    canvas.setBitmap(null);
    return BitmapResource.obtain(bitmap, pool);
  }
}
