/*
 * Receives map long-click binder calls under the IOnMapLongClickListener descriptor and passes the
 * LatLng to onMapLongClick, which a subclass provides.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

public abstract class MapLongClickStub extends zzb implements IOnMapLongClickListener {
    public MapLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean zza(
        int code,
        Parcel in,
        Parcel out,
        int flags
    ) throws RemoteException {
        // Only transaction code 1 is handled; false tells the caller that other codes were not
        // consumed.
        if (code != 1)
            return false;

        LatLng latLng = (LatLng) zzc.zza(in, LatLng.CREATOR);
        zzc.zzd(in);
        onMapLongClick(latLng);
        out.writeNoException();
        return true;
    }
}
