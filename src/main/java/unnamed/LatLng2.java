package unnamed;

public interface LatLng2 extends ListItemSource {
    double getLatitude();

    double getLongitude();
}
