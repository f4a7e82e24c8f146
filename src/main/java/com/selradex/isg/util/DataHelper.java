package com.selradex.isg.util;

import com.obsalio.NMSDKModule;
import com.selradex.isg.MainApplication;
import com.selradex.isg.network.response.MyFlight;
import com.selradex.isg.response.Flight;
import com.selradex.isg.response.FlightTrackResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * "My flights": the flights this device follows, kept by the backend's flight tracking for the
 * device's session (its notifications go to the push token). The list here is what the backend last
 * answered, changed at once by add and remove.
 */
public class DataHelper {

    private final List<MyFlight> myFlights = new ArrayList<>();

    public List<MyFlight> getMyFlights() {
        return myFlights;
    }

    /**
     * Loads the list from the backend.
     */
    public void refresh() {
        MainApplication.getRioManager().listFlights(this::onFlights, this::onError);
    }

    public void addMyFlight(Flight flight) {
        myFlights.add(toMyFlight(flight));
        String token = NMSDKModule.getStateManager().getPushToken();
        MainApplication.getRioManager().addFlight(flight, token == null ? "" : token, this::onFlights, this::onError);
    }

    public void removeMyFlight(Flight flight) {
        myFlights.removeIf(item -> item.flightId.equals(flight.id) && item.flightType.equals(flight.type));
        MainApplication.getRioManager().removeFlight(flight.id, this::onFlights, this::onError);
    }

    private Unit onFlights(FlightTrackResponse response) {
        myFlights.clear();
        if (response.getFlights() != null) {
            for (Flight flight : response.getFlights()) {
                myFlights.add(toMyFlight(flight));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * On an error the list stays as it is; the next refresh brings the backend's.
     */
    private Unit onError(Throwable error) {
        return Unit.INSTANCE;
    }

    private static MyFlight toMyFlight(Flight flight) {
        MyFlight item = new MyFlight();
        item.flightId = flight.id;
        item.flightType = flight.type;
        return item;
    }
}
