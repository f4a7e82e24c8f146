// Stand-in backend handlers for the CMS: the home page's icons from stubs/data/backend/home.json,
// titled in the caller's locale.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Every caller gets the same icons from home.json; only the titles change with the locale.
 */
final class CmsHandlers {

    static void register(Backend backend) {
        backend.on("CMS", "getHomePage", call -> {
            String lang = Backend.lang(call.str("locale"));
            JsonObject home = Backend.data("home.json").getAsJsonObject();
            JsonObject page = new JsonObject();
            page.add("homePageTopIcons", icons(home.getAsJsonArray("top"), lang));
            page.add("homePageBottomIcons", icons(home.getAsJsonArray("bottom"), lang));
            return page;
        });
    }

    private static JsonArray icons(JsonArray items, String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject icon = new JsonObject();
            icon.add("icon", item.get("icon"));
            icon.add("title", item.getAsJsonObject("title").get(lang));
            icon.add("action", item.get("action"));
            out.add(icon);
        }
        return out;
    }
}
