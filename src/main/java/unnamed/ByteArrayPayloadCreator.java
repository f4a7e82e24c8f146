package unnamed;

import android.os.Parcel;

public final class ByteArrayPayloadCreator implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = SafeParcelReader.beginObjectHeader(in);
    // Stays null when field 1 is absent, and the payload is then built with null.
    byte[][] bArr = null;
    while (in.dataPosition() < validate) {
      int readHeader = SafeParcelReader.readHeader(in);
      // Only field 1 carries data. Other ids are skipped so data with extra fields still reads.
      if (SafeParcelReader.getFieldId(readHeader) != 1) {
        SafeParcelReader.skipUnknownField(in, readHeader);
      } else {
        bArr = SafeParcelReader.createByteArrays(in, readHeader);
      }
    }
    SafeParcelReader.finishObjectHeader(in, validate);
    return new ByteArrayPayload(bArr);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ByteArrayPayload[i];
  }
}
