// Stand-in backend handlers for the flights screens: CMS/getBanners and CMS/getWeather from
// stubs/data/backend/banners.json and weather.json, and FlightTrack (addFlight, listFlights,
// removeFlight): the flights each device session follows, kept in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Weather and banners come fixed from the data files rather than from live services, and the
 * followed flights live only in this process's memory.
 */
public final class FlightHandlers {

    /** The flights that a session follows, by flight id, as the app sent them. */
    @SuppressWarnings("unchecked")
    public static Map<String, JsonObject> tracked(Backend backend, String sessionId) {
        Map<String, Map<String, JsonObject>> sessions = (Map<String, Map<String, JsonObject>>)
                backend.state.computeIfAbsent("flightTrack", k -> new LinkedHashMap<String, Map<String, JsonObject>>());
        synchronized (sessions) {
            return sessions.computeIfAbsent(sessionId, k -> new LinkedHashMap<>());
        }
    }

    static void register(Backend backend) {
        backend.on("CMS", "getBanners", call -> {
            String lang = Backend.lang(call.str("locale"));
            JsonArray banners = new JsonArray();
            for (JsonElement e : Backend.data("banners.json").getAsJsonObject().getAsJsonArray("banners")) {
                JsonObject item = e.getAsJsonObject();
                if (item.getAsJsonArray("channels").contains(call.body.get("channel"))) {
                    JsonObject banner = new JsonObject();
                    banner.add("image", item.getAsJsonObject("image").get(lang));
                    banner.add("url", item.get("url"));
                    banners.add(banner);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("banners", banners);
            return answer;
        });
        backend.on("CMS", "getWeather", call -> {
            String lang = Backend.lang(call.str("locale"));
            String city = call.str("city") == null ? "" : call.str("city").toLowerCase(Locale.ROOT);
            JsonObject data = Backend.data("weather.json").getAsJsonObject().getAsJsonObject("cities");
            if (!data.has(city)) throw new Backend.Failure(404, "No weather for " + call.str("city"));
            JsonObject now = data.getAsJsonObject(city);
            JsonObject answer = new JsonObject();
            answer.add("icon", now.get("icon"));
            // Only the day follows the clock; the temperature and condition are the same on every
            // call.
            answer.addProperty("day", LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale(lang)));
            answer.add("temp", now.get("temp"));
            answer.add("condition", now.getAsJsonObject("condition").get(lang));
            return answer;
        });
        backend.on("FlightTrack", "addFlight", call -> {
            JsonObject flight = call.body.getAsJsonObject("flight");
            Map<String, JsonObject> flights = tracked(backend, call.str("sessionId"));
            synchronized (flights) {
                flights.put(flight.get("id").getAsString(), flight);
                return answer(flights);
            }
        });
        backend.on("FlightTrack", "listFlights", call -> {
            Map<String, JsonObject> flights = tracked(backend, call.str("sessionId"));
            synchronized (flights) {
                return answer(flights);
            }
        });
        backend.on("FlightTrack", "removeFlight", call -> {
            Map<String, JsonObject> flights = tracked(backend, call.str("sessionId"));
            synchronized (flights) {
                flights.remove(call.str("flightId"));
                return answer(flights);
            }
        });
    }

    private static JsonObject answer(Map<String, JsonObject> flights) {
        JsonArray list = new JsonArray();
        flights.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("flights", list);
        return answer;
    }
}
