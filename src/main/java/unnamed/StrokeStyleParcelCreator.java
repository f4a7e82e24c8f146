package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StampStyle;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a typed ParcelResult array even though the declared type is Object[].
        return new ParcelResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops; fields are read only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Any field missing from the parcel keeps these defaults.
        float floatValue = 0;
        int firstInt = 0;
        int secondInt = 0;
        boolean flag = false;
        StampStyle part = null;

        // Fields can appear in any order. A repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 3: {
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    part = SafeParcelReader.createParcelable(parcel, header, StampStyle.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are skipped, so parcels with extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelResult(floatValue, firstInt, secondInt, flag, part);
    }
}
