package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsCompat {
  public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    // The colour space the decoder is asked to decode into.
    options.inPreferredColorSpace = colorSpace;
  }
}
