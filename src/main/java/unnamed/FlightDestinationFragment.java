/*
 * Shows a searchable list of destination cities. A database listener on the destinations node
 * refills the country list on each change, and show() rebuilds the visible rows from that list and
 * the current search text. Data arrival and typing therefore end in the same rebuild, and tapping
 * a row opens that city's details URL.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.selradex.isg.R;
import com.selradex.isg.response.Destination;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cities flown to, by country, from the database's destinations node, filtered by the search
 * text on the city's or the country's searchable name. A tap opens the city's page.
 */
public class FlightDestinationFragment extends BaseFragment {

    private final List<Destination> destinations = new ArrayList<>();
    /**
     * Holds the cities in the same order as the adapter's rows, so a row position indexes straight
     * into it.
     */
    private final List<Destination.City> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText search;

    public static FlightDestinationFragment newInstance() {
        return new FlightDestinationFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_flight_destination;
    }

    @Override
    public int getTitleResId() {
        return R.string.flight_destinations;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        search = view.findViewById(R.id.destination_search);
        ListView list = view.findViewById(R.id.destination_list);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            String url = shown.get(position).DetailsUrl;
            // The second argument is true only when the URL contains ".aspx".
            openFragment(WebFragment.newInstance(url, url.contains(".aspx")));
        });
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                show();
            }
        });
        addValueListener(getFirebase().child("destinations"), new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the list rather than append to it.
                destinations.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    destinations.add(child.getValue(Destination.class));
                }
                show();
            }

            public void onCancelled(FirebaseError error) {
            }
        });
    }

    private void show() {
        // Trimmed and lowercased in the root locale, so "  Ist " becomes "ist"; an empty query is
        // contained in every name, so all cities show.
        String query = search.getText().toString().trim().toLowerCase(Locale.ROOT);
        shown.clear();
        // Both lists are cleared and filled together to keep row positions aligned with shown.
        adapter.clear();
        for (Destination country : destinations) {
            for (Destination.City city : country.Cities) {
                // A city matches on its own name or its country's, so typing a country name lists
                // all of that country's cities.
                if (city.getNameQueryable().contains(query) || country.getNameQueryable().contains(query)) {
                    shown.add(city);
                    adapter.add(city.getName() + ", " + country.getName()
                        + (city.IsNew ? " · " + getString(R.string.destination_new) : ""));
                }
            }
        }
    }
}
