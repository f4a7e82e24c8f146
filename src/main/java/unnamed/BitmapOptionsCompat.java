package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsCompat {
  public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    // Writes the output field that BitmapFactory itself fills when decoding.
    options.outColorSpace = colorSpace;
  }
}
