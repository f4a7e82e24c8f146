/*
 * Rebuilds a TimeRange from a parcel by reading tagged fields up to the end position the header
 * gives: fields 1 and 2 are ints, 3 and 4 are longs, and other ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimeRangeCreator implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // Absent fields keep these defaults; a parcel with only field 3 yields TimeRange(1, 1, start,
    // -1), since field 3 fills start and field 4 fills end.
    int first = 1;
    int second = 1;
    long end = -1;
    long start = -1;
    int validate = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < validate) {
      int readHeader = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          first = SafeParcelReader.readInt(in, readHeader);
          break;
        case 2:
          second = SafeParcelReader.readInt(in, readHeader);
          break;
        case 3:
          start = SafeParcelReader.readLong(in, readHeader);
          break;
        case 4:
          end = SafeParcelReader.readLong(in, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(in, validate);
    return new TimeRange(first, second, start, end);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TimeRange[size];
  }
}
