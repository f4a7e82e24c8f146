/*
 * Base Parcelable whose final describeContents always reports 0, so no special contents such as
 * file descriptors.
 */
package unnamed;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
