/*
 * Shows one flight passed in through the arguments Bundle. onViewCreated reads it into flight and
 * fills the info text from its location. Only when Play services report SUCCESS does it put a
 * SupportMapFragment into the map container and ask for the map. onMapReady then uses the same
 * flight field to place the marker, so flight must be set before getMapAsync, which the order in
 * onViewCreated keeps. The binding lives from onCreateView to onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selradex.isg.R;
import com.selradex.isg.response.Flight;

/**
 * The radar: where the flight is now (its last Flight.Location), as a marker turned to its track
 * on a map. Without Play services the map is replaced by a "not available" line.
 */
public class FlightRadarFragment extends BaseFragment implements OnMapReadyCallback {
    public static final String BUNDLE_FLIGHT_KEY = "BUNDLE_FLIGHT";

    public Flight flight;
    /**
     * Null outside the view's lifetime, so it may only be used between onCreateView and
     * onDestroyView.
     */
    public FragmentFlightRadarBinding binding = null;

    public static FlightRadarFragment newInstance(Flight flight) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_FLIGHT_KEY, flight);
        FlightRadarFragment fragment = new FlightRadarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public int getTitleResId() {
        return R.string.radar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFlightRadarBinding.inflate(inflater, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flight = (Flight) getArguments().getSerializable(BUNDLE_FLIGHT_KEY);
        Flight.Location location = flight.location;
        // The second line is the radar_info_arg string, formatted with altitude, speed and track
        // in that order.
        binding.radarInfoText.setText(flight.code + "  " + flight.getRoute() + "\n"
                + getString(R.string.radar_info_arg, location.altitude, location.speed, location.track));

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            // The map is a child fragment, so it is tied to this fragment's lifecycle, and replace
            // drops any earlier content of the container.
            getChildFragmentManager().beginTransaction()
                    .replace(binding.radarMapContainer.getId(), mapFragment)
                    .commit();
            mapFragment.getMapAsync(this);
        } else {
            binding.radarUnavailableText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        Flight.Location location = flight.location;
        LatLng position = new LatLng(location.lat, location.lng);
        // rotation takes degrees clockwise, so a track of 90 points the marker east.
        map.addMarker(new MarkerOptions().position(position).rotation(location.track).title(flight.code));
        // Moves the camera without animation to zoom level 7, centred on the flight.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 7));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so its views are not held after the view is destroyed.
        binding = null;
    }
}
