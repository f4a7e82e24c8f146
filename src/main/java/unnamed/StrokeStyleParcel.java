/*
 * Holds a stroke style and writes it as a safe-parcel object that StrokeStyleParcelCreator reads
 * back by the same ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.StampStyle;

/** A stroke style: width, two colours, visibility and a stamp (fields 2 to 6). */
public final class StrokeStyleParcel implements Parcelable {
  public static final Creator<StrokeStyleParcel> CREATOR = new StrokeStyleParcelCreator();

  public final float width;
  public final int fromColor;
  public final int toColor;
  public final boolean visible;
  public final StampStyle stamp;

  public StrokeStyleParcel(float width, int fromColor, int toColor, boolean visible, StampStyle stamp) {
    this.width = width;
    this.fromColor = fromColor;
    this.toColor = toColor;
    this.visible = visible;
    this.stamp = stamp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // beginObjectHeader reserves the object's length slot, and finishObjectHeader fills it in once
    // all fields are written; that stored length is how a reader finds end.
    int header = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeFloat(dest, 2, width);
    SafeParcelWriter.writeInt(dest, 3, fromColor);
    SafeParcelWriter.writeInt(dest, 4, toColor);
    SafeParcelWriter.writeBoolean(dest, 5, visible);
    // With the last argument false, a null stamp writes no field at all, so the reader keeps its
    // null default.
    SafeParcelWriter.writeParcelable(dest, 6, stamp, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, header);
  }
}
