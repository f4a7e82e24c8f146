package unnamed;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimeRangeCreator implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // Defaults when a field is missing: both ints are 1 and both longs are -1.
    int i = 1;
    int i2 = 1;
    long j = -1;
    long j2 = -1;
    int validate = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          i = SafeParcelReader.readInt(in, readHeader);
          break;
        case 2:
          i2 = SafeParcelReader.readInt(in, readHeader);
          break;
        case 3:
          // Field 3 fills j2, which is the third constructor argument. Field 4 fills j, which is
          // the fourth.
          j2 = SafeParcelReader.readLong(in, readHeader);
          break;
        case 4:
          j = SafeParcelReader.readLong(in, readHeader);
          break;
        default:
          // Unknown ids are skipped so data with extra fields still parses.
          SafeParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(in, validate);
    return new TimeRange(i, i2, j2, j);
  }

  @Override
  public final Object[] newArray(int i) {
    return new TimeRange[i];
  }
}
