/*
 * Turns a Glide Bitmap resource into a BitmapDrawable resource by wrapping it with the stored
 * Resources. Every constructor ends at the Resources one, so the pool and Context forms only
 * supply or derive that object.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s to
 * {@link android.graphics.drawable.BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  /**
   * The pool argument is ignored, and nothing from it is kept.
   */
  @Deprecated
  public BitmapDrawableTranscoder(@NonNull Resources resources,
                            BitmapPool resourceLoader) {
    this(resources);
  }

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    // A null Resources fails here, at construction, rather than later during transcoding.
    this.resources = Preconditions.checkNotNull(resources);
  }

  public BitmapDrawableTranscoder(@NonNull Context context) {
    this(context.getResources());
  }

  /**
   *
   * @param toTranscode The {@link Resource} containing the
   * {@link android.graphics.Bitmap} to transcode.
   */
  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
                                            @NonNull Options options) {
    // Options are not consulted; the result wraps toTranscode, and the drawable is built from that
    // bitmap with the stored resources.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
