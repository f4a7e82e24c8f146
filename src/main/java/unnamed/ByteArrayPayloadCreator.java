/*
 * Rebuilds a ByteArrayPayload from a parcel: the header gives the end position, field 1 is read as
 * a byte[][], and other fields are skipped until that end. Without field 1 the payload gets null,
 * and if field 1 repeats, the last one wins.
 */
package unnamed;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayPayloadCreator implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = SafeParcelReader.validateObjectHeader(in);
    byte[][] bArr = null;
    while (in.dataPosition() < validate) {
      int readHeader = SafeParcelReader.readHeader(in);
      if (SafeParcelReader.getFieldId(readHeader) != 1) {
        SafeParcelReader.skipUnknownField(in, readHeader);
      } else {
        bArr = SafeParcelReader.createByteArrayArray(in, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(in, validate);
    return new ByteArrayPayload(bArr);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ByteArrayPayload[i];
  }
}
