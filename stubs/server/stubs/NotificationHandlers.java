// Stand-in backend handlers for the device's flight notifications (FlightNotifications
// listNotifications, getNotification, which marks it read, and deleteNotification), kept per
// session id in the backend's state, starting from stubs/data/backend/notifications.json
// ({"<session id>": [notification, ...]}).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationHandlers {

    /** The notifications of a session (empty for one the data does not name). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> of(Backend backend, String sessionId) {
        Map<String, List<JsonObject>> kept = (Map<String, List<JsonObject>>) backend.state.computeIfAbsent("notifications", k -> {
            Map<String, List<JsonObject>> all = new ConcurrentHashMap<>();
            for (Map.Entry<String, JsonElement> e : Backend.data("notifications.json").getAsJsonObject().entrySet()) {
                List<JsonObject> list = new CopyOnWriteArrayList<>();
                for (JsonElement n : e.getValue().getAsJsonArray()) list.add(n.getAsJsonObject());
                all.put(e.getKey(), list);
            }
            return all;
        });
        return kept.computeIfAbsent(sessionId, k -> new CopyOnWriteArrayList<>());
    }

    private static JsonObject find(Backend.Call call) {
        for (JsonObject n : of(call.backend, call.id)) {
            if (n.get("id").getAsString().equals(call.str("id"))) return n;
        }
        throw new Backend.Failure(404, "No such notification");
    }

    static void register(Backend backend) {
        backend.on("FlightNotifications", "listNotifications", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject n : of(backend, call.id)) list.add(n);
            return list;
        });
        backend.on("FlightNotifications", "getNotification", call -> {
            JsonObject n = find(call);
            n.addProperty("isRead", true);
            return n;
        });
        backend.on("FlightNotifications", "deleteNotification", call -> {
            of(backend, call.id).remove(find(call));
            return new JsonObject();
        });
    }
}
