/*
 * Shows a list of Flight objects in a RecyclerView and reports taps on a row to a
 * FlightClickListener. Callers change the list through addOrUpdate, update, remove or setFlights,
 * and each of these sends the matching notify call so only the affected rows redraw. Flights are
 * matched by equals through indexOf. At bind time each row gets time, code, route, airline and a
 * status badge whose colour depends on descEn, plus a date when the adapter was built with
 * withDate.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selradex.isg.R;
import com.selradex.isg.response.Flight;

import java.util.ArrayList;

public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.FlightViewHolder> {

    public final FlightClickListener listener;

    /**
     * Backing list read by getItemCount and onBindViewHolder; getFlights hands out this same
     * instance, so outside edits skip the notify calls.
     */
    public ArrayList<Flight> flights = new ArrayList<>();

    /**
     * Fixed per adapter; when true, each bind also fills dateView.
     */
    public final boolean withDate;

    public FlightAdapter(FlightClickListener listener, boolean withDate) {
        this.listener = listener;
        this.withDate = withDate;
    }

    public void addOrUpdate(Flight flight) {
        // indexOf uses Flight.equals, so a flight equal to an existing one replaces it in place
        // instead of adding a second row.
        int index = flights.indexOf(flight);

        // A new flight is appended, so its position is the last index, size minus one.
        if (index == -1) {
            flights.add(flight);
            notifyItemInserted(flights.size() - 1);
        } else {
            flights.set(index, flight);
            notifyItemChanged(index);
        }
    }

    public void update(Flight flight) {
        // Expects the flight to be present already; unlike addOrUpdate it does not append missing
        // entries.
        int index = flights.indexOf(flight);
        flights.set(index, flight);
        notifyItemChanged(index);
    }

    public ArrayList<Flight> getFlights() {
        return flights;
    }

    @Override
    public void onBindViewHolder(FlightViewHolder holder, int position) {
        final Flight flight = flights.get(position);
        holder.bind(flight, withDate);

        // The listener captures the flight bound at this position, and a recycled holder gets a
        // new listener on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFlightClick(flight);
            }
        });
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    @Override
    public FlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_flights, parent, false);

        return new FlightViewHolder(view);
    }

    public void remove(Flight flight) {
        int index = flights.indexOf(flight);
        // Removing a flight that is not in the list does nothing and sends no notification.
        if (index != -1) {
            flights.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setFlights(ArrayList<Flight> result) {
        // Keeps the caller's list by reference, and notifyDataSetChanged redraws every row.
        this.flights = result;
        notifyDataSetChanged();
    }

    public interface FlightClickListener {
        void onFlightClick(Flight flight);
    }

    public static class FlightViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView codeView;
        public TextView airportView;
        public TextView airlineView;
        public TextView statusView;
        public TextView dateView;

        public FlightViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.tv_item_flights_time);
            codeView = itemView.findViewById(R.id.tv_item_flights_code);
            airportView = itemView.findViewById(R.id.tv_item_flights_airport);
            airlineView = itemView.findViewById(R.id.tv_item_flights_airline);
            statusView = itemView.findViewById(R.id.tv_item_flights_status);
            dateView = itemView.findViewById(R.id.tv_item_flights_date);
        }

        public void bind(Flight flight, boolean withDate) {
            timeView.setText(flight.getScheduledHour());
            codeView.setText(flight.code);
            airportView.setText(flight.getRoute());
            airlineView.setText(flight.getAirline());

            String status = flight.getStatus();
            statusView.setText(status);

            if (withDate) {
                // timeScheduled is multiplied by 1000 as a long before DateFormatter gets it, so
                // for example 1 becomes 1000L.
                DateFormatter dateFormatter = new DateFormatter(
                        flight.timeScheduled * 1000L);

                dateView.setText(dateFormatter.formatDate());
            }

            // A null or empty status hides the badge and skips the colour choice.
            if (TextUtils.isEmpty(status)) {
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setVisibility(View.VISIBLE);

                // The badge colour follows the English status description
                switch (flight.descEn) {
                    case "BOARDING":
                    case "LAST CALL":
                    case "GO TO GATE":
                        statusView.setBackgroundResource(R.drawable.round_orange);
                        break;
                    case "COUNTER OPEN":
                    case "LANDED":
                        statusView.setBackgroundResource(R.drawable.round_green);
                        break;
                    case "DEPARTED":
                        statusView.setBackgroundResource(R.drawable.round_blue);
                        break;
                    case "CANCELLED":
                    case "GATE CLOSED":
                        statusView.setBackgroundResource(R.drawable.round_red);
                        break;
                    // Any description not listed above, including ones matched by no case, also
                    // gets the red badge.
                    default:
                        statusView.setBackgroundResource(R.drawable.round_red);
                }
            }
        }
    }
}
