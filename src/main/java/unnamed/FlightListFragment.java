/*
 * Keeps one flight category's list in step with the database and the search box. Two paths feed
 * the display: each database change replaces allFlights and sorts it by scheduled time, and each
 * SearchTextEvent replaces searchText. Both paths end in showFlights, which filters allFlights by
 * searchText and hands the result to the adapter. onCreateView builds the adapter before
 * onViewCreated starts listening.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.selradex.isg.response.Flight;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

/**
 * One page of the flights screen: the flights of the database node flights/TYPE in time order,
 * filtered by the search box's text; a tap opens the flight's detail.
 */
public class FlightListFragment extends BaseFragment implements FlightAdapter.FlightClickListener {
    public static final String ARG_TYPE = "BUNDLE_FLIGHT_TYPE";

    /** The last search text from the flights screen. */
    public String searchText = "";

    /**
     * Holds the full sorted snapshot. showFlights gives the adapter a filtered copy, so clearing
     * the search shows every flight again without a new read.
     */
    public final ArrayList<Flight> allFlights = new ArrayList<>();
    public FlightAdapter adapter;
    public RecyclerView list;

    public static FlightListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        FlightListFragment fragment = new FlightListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView() {
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new FlightAdapter(this, true);
        list.setAdapter(adapter);
        // list and adapter are set before the base call, so getContentView already returns the
        // RecyclerView if the base class calls it there.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addValueListener(getFirebase().child("flights/" + getArguments().getString(ARG_TYPE)),
                new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first makes each snapshot a full replacement, so repeated updates never
                // duplicate flights.
                allFlights.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    allFlights.add(child.getValue(Flight.class));
                }
                // List.sort is stable, so flights with equal timeScheduled keep their database
                // order.
                allFlights.sort(Comparator.comparingLong(f -> f.timeScheduled));
                showFlights();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    @Subscribe
    public void onEvent(SearchTextEvent event) {
        searchText = event.text;
        showFlights();
    }

    /**
     * Shows the flights whose code, route or airline contains the search text, ignoring case; an
     * empty text shows all.
     */
    public void showFlights() {
        // Example: " TK " becomes "tk" and matches code "TK1234". Locale.ENGLISH keeps lowercasing
        // independent of the device locale; in Turkish, "I" would become a dotless i and miss
        // matches.
        String query = searchText.trim().toLowerCase(Locale.ENGLISH);
        ArrayList<Flight> shown = new ArrayList<>();
        for (Flight flight : allFlights) {
            if (query.isEmpty() || contains(flight.code, query) || contains(flight.getRoute(), query)
                    || contains(flight.getAirline(), query)) {
                shown.add(flight);
            }
        }
        adapter.setFlights(shown);
    }

    private static boolean contains(String value, String query) {
        // A null field never matches, so a flight with no route can still be found by its code.
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(query);
    }

    @Override
    public void onFlightClick(Flight flight) {
        openFragment(FlightDetailFragment.newInstance(flight));
    }
}
