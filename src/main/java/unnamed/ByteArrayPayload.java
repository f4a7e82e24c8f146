/*
 * Sends one array of byte arrays through a Parcel in SafeParcelable layout, as field 1 inside an
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A parcelable holding one array of byte arrays (field 1). */
public final class ByteArrayPayload implements Parcelable {
  public static final Creator<ByteArrayPayload> CREATOR = new ByteArrayPayloadCreator();

  public final byte[][] data;

  public ByteArrayPayload(byte[][] data) {
    this.data = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The start position returned here lets finishObjectHeader write the size; with writeNull
    // false, a null data writes no field.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeByteArrayArray(dest, 1, data, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
