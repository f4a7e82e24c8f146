package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a typed ParcelResult array even though the declared type is Object[].
        return new ParcelResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops; fields are read only up to it.
        int end = ParcelReader.validateHeader(parcel);

        // Any field missing from the parcel keeps these defaults.
        float floatValue = 0;
        int firstInt = 0;
        int secondInt = 0;
        boolean flag = false;
        ParcelPart part = null;

        // Fields can appear in any order. A repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);

            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    floatValue = ParcelReader.readFloat(parcel, header);
                    break;
                }
                case 3: {
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    part = ParcelReader.readParcelable(parcel, header, ParcelPart.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are skipped, so parcels with extra fields still read.
                    ParcelReader.skipField(parcel, header);
                    break;
                }
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelResult(floatValue, firstInt, secondInt, flag, part);
    }
}
