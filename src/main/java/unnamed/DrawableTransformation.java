/*
 * Applies a Bitmap transformation to a Drawable resource. The drawable is converted to a Bitmap
 * resource using Glide's bitmap pool, that bitmap is transformed, and the result is wrapped back
 * as a lazily created BitmapDrawable resource. When conversion yields nothing, isRequired decides
 * between throwing and passing the drawable through untouched. The disk cache key, equality and
 * hash all come from the wrapped bitmap transformation alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

/**
 * Applies a {@link Transformation} of {@link Bitmap}s to {@link Drawable}s.
 */
public class DrawableTransformation implements Transformation<Drawable> {

  public final Transformation<Bitmap> bitmapTransformation;
  public final boolean isRequired;

  public DrawableTransformation(Transformation<Bitmap> bitmapTransformation, boolean isRequired) {
    this.bitmapTransformation = bitmapTransformation;
    this.isRequired = isRequired;
  }

  @NonNull
  @Override
  public Resource<Drawable> transform(
      @NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
    // Glide's shared bitmap pool is handed to the converter for the intermediate bitmap.
    BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();

    Drawable drawable = resource.get();

    Resource<Bitmap> bitmapResourceForDrawable = DrawableToBitmapConverter.convert(bitmapPool, drawable,
            outWidth, outHeight);

    if (bitmapResourceForDrawable != null) {
      Resource<Bitmap> transformed =
          bitmapTransformation.transform(context, bitmapResourceForDrawable, outWidth, outHeight);
      // If the transformation returned the converted resource itself, nothing changed, so that
      // intermediate resource is recycled and the caller's original drawable resource is returned
      // instead of a new wrapper.
      if (transformed.equals(bitmapResourceForDrawable)) {
        transformed.recycle();
        return resource;
      }
      return toDrawableResource(context, transformed);
    } else {
      // A null conversion means the drawable could not be turned into a Bitmap; a required
      // transformation fails here, while an optional one leaves the resource as it was.
      if (isRequired) {
        throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
      } else {
        return resource;
      }
    }
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  public Transformation<BitmapDrawable> asBitmapDrawableTransformation() {
    // The cast goes through the raw type, so the same object is returned, typed for
    // BitmapDrawable, which is a subtype of Drawable.
    return (Transformation<BitmapDrawable>) (Transformation) this;
  }

  public final Resource<Drawable> toDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
    // LazyBitmapDrawableResource defers building the BitmapDrawable until it is requested; the raw
    // cast widens its type to Drawable.
    return (Resource<Drawable>) (Resource)
        LazyBitmapDrawableResource.obtain(context.getResources(), bitmapResource);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      // isRequired is not compared, so two wrappers that differ only in it are equal and have the
      // same hash.
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }
}
