/*
 * Rebuilds a PolylineOptions from a safe-parcel byte stream. validateObjectHeader gives the offset
 * where the object ends, and the loop reads one tagged field per pass until that offset. The
 * gathered values then go to the PolylineOptions constructor, and Android calls newArray when it
 * needs an array of these.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StyleSpan;
import java.util.List;

/** Reads a PolylineOptions back from the fields its writeToParcel writes (ids 2 to 13). */
public final class PolylineOptionsCreator implements Parcelable.Creator<PolylineOptions> {
  @Override
  public PolylineOptions createFromParcel(Parcel in) {
    // end is an absolute parcel position; reading stops there, so the bytes of whatever follows
    // this object stay untouched.
    int end = SafeParcelReader.validateObjectHeader(in);
    // Each local keeps its default when its id never appears, so a parcel without field 9 yields a
    // null startCap and one without field 3 a width of 0.
    List<LatLng> points = null;
    float width = 0;
    int color = 0;
    float zIndex = 0;
    boolean visible = false;
    boolean geodesic = false;
    boolean clickable = false;
    Cap startCap = null;
    Cap endCap = null;
    int jointType = 0;
    List<PatternItem> pattern = null;
    List<StyleSpan> spans = null;
    // Fields may arrive in any order, and a repeated id keeps the last value read.
    while (in.dataPosition() < end) {
      // The header packs the field id with the field's length, which each read uses to consume
      // exactly that field.
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2: points = SafeParcelReader.createTypedList(in, header, LatLng.CREATOR); break;
        case 3: width = SafeParcelReader.readFloat(in, header); break;
        case 4: color = SafeParcelReader.readInt(in, header); break;
        case 5: zIndex = SafeParcelReader.readFloat(in, header); break;
        case 6: visible = SafeParcelReader.readBoolean(in, header); break;
        case 7: geodesic = SafeParcelReader.readBoolean(in, header); break;
        case 8: clickable = SafeParcelReader.readBoolean(in, header); break;
        case 9: startCap = SafeParcelReader.createParcelable(in, header, Cap.CREATOR); break;
        case 10: endCap = SafeParcelReader.createParcelable(in, header, Cap.CREATOR); break;
        case 11: jointType = SafeParcelReader.readInt(in, header); break;
        case 12: pattern = SafeParcelReader.createTypedList(in, header, PatternItem.CREATOR); break;
        case 13: spans = SafeParcelReader.createTypedList(in, header, StyleSpan.CREATOR); break;
        // An unknown id is skipped by its length, so the fields after it still line up.
        default: SafeParcelReader.skipUnknownField(in, header); break;
      }
    }
    // Throws when the reads did not land exactly on end.
    SafeParcelReader.ensureAtEnd(in, end);
    return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap,
        endCap, jointType, pattern, spans);
  }

  @Override
  public PolylineOptions[] newArray(int size) {
    return new PolylineOptions[size];
  }
}
