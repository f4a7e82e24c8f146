/*
 * Rebuilds a StrokeStyleParcel from a SafeParcel stream, reading fields by id until the object's
 * end offset and passing them to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StampStyle;

public final class StrokeStyleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a typed StrokeStyleParcel array even though the declared type is Object[].
        return new StrokeStyleParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Fields absent from the parcel keep these defaults: zero width and colours, not visible,
        // no stamp.
        float width = 0;
        int fromColor = 0;
        int toColor = 0;
        boolean visible = false;
        StampStyle stamp = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);

            // Ids 2 to 6 map to width, two colours, visibility and stamp, and fields may appear in
            // any order.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    width = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 3: {
                    fromColor = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    toColor = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    stamp = SafeParcelReader.createParcelable(parcel, header, StampStyle.CREATOR);
                    break;
                }
                default: {
                    // Other ids are skipped by their header's size, so parcels that carry extra
                    // fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StrokeStyleParcel(width, fromColor, toColor, visible, stamp);
    }
}
