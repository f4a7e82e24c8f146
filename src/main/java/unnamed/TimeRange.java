/*
 * Carries two ints and two longs across a Parcel in SafeParcel form, as fields 1 to 4 inside one
 * object header, and CREATOR turns such a parcel back into an instance. All four fields are final
 * and set only by the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A parcelable with two ints and two longs (fields 1 to 4). */
public final class TimeRange implements Parcelable {
  public static final Creator<TimeRange> CREATOR = new TimeRangeCreator();

  public final int first;
  public final int second;
  public final long start;
  public final long end;

  public TimeRange(int first, int second, long start, long end) {
    this.first = first;
    this.second = second;
    this.start = start;
    this.end = end;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The header position from beginObjectHeader is handed back to finishObjectHeader, which
    // completes the header once every field has been written.
    int header = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, first);
    SafeParcelWriter.writeInt(dest, 2, second);
    SafeParcelWriter.writeLong(dest, 3, start);
    SafeParcelWriter.writeLong(dest, 4, end);
    SafeParcelWriter.finishObjectHeader(dest, header);
  }
}
