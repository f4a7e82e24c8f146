// Stand-in backend handler for baggage tracking (Baggage bagTagId): the bags under the asked tag,
// read from stubs/data/backend/baggage.json, answered in the app's shape {"data": {"bags": [...]}}.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class BaggageHandlers {

    static void register(Backend backend) {
        backend.on("Baggage", "bagTagId", call -> {
            String tag = call.str("bagId") == null ? "" : call.str("bagId").trim();
            if (tag.isEmpty()) throw new Backend.Failure(400, "Enter a bag tag number");
            JsonArray bags = new JsonArray();
            for (JsonElement e : Backend.data("baggage.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("tag").getAsString().equalsIgnoreCase(tag)) bags.add(e);
            }
            if (bags.isEmpty()) throw new Backend.Failure(404, "No bag found with tag " + tag);
            JsonObject data = new JsonObject();
            data.add("bags", bags);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
    }
}
