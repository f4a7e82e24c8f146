package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** The map long-click callback that MapLongClickStub dispatches to. */
public interface IOnMapLongClickListener {
  void onMapLongClick(LatLng latLng);
}
