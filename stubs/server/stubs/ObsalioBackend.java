// Stand-in for the push SDK's backend (com.obsalio's ObsalioRequestSender): an HTTP server on
// 127.0.0.1 that keeps the events, tokens and push states it is sent, and answers coupons, remote
// config, app config and the web popup page from the files under stubs/data/obsalio.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Start with {@link #start(int)} (port 0: any free port), point the app at {@link #url()} (setting
 * obsalio_base_url, system property isg.obsalio_base_url) and {@link #stop()} at the end.
 */
public final class ObsalioBackend {

    public static final File DATA = new File("stubs/data/obsalio");

    /** Every event it was sent, in order. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** Every push token it was sent. */
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    /** Every push state it was sent: {enabled, source}. */
    public final List<JsonObject> pushStates = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    private ObsalioBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static ObsalioBackend start(int port) {
        try {
            return new ObsalioBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Waits up to 10 s for an event with the code; null when none came. */
    public JsonObject awaitEvent(String code) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (JsonObject event : events) {
                if (code.equals(event.get("n").getAsString())) return event;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
        } else if (exchange.getRequestURI().getRawQuery() != null) {
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                body.addProperty(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        Object answer;
        switch (path) {
            case "/event/fire":
                for (JsonElement event : body.getAsJsonArray("events")) events.add(event.getAsJsonObject());
                answer = new JsonObject();
                break;
            case "/push/token":
                tokens.add(body.get("token").getAsString());
                answer = new JsonObject();
                break;
            case "/push/state":
                pushStates.add(body);
                answer = new JsonObject();
                break;
            case "/coupon/fetch":
                answer = coupons(body.get("page").getAsInt(), body.get("max").getAsInt());
                break;
            case "/remote-config/get":
                answer = remoteConfig(body.has("rcv") ? body.get("rcv").getAsString() : "");
                break;
            case "/app/config":
                answer = data("app-config.json");
                break;
            default:
                if (path.startsWith("/popup/")) {
                    reply(exchange, 200, "text/html", Files.readString(new File(DATA, "popup.html").toPath()));
                } else {
                    reply(exchange, 404, "application/json", "{\"message\":\"no such path\"}");
                }
                return;
        }
        reply(exchange, 200, "application/json", new Gson().toJson(answer));
    }

    /** The page'th (from 0) slice of max coupons. */
    private JsonObject coupons(int page, int max) throws IOException {
        JsonArray all = data("coupons.json").getAsJsonArray("coupons");
        JsonArray slice = new JsonArray();
        for (int i = page * max; i < Math.min(all.size(), (page + 1) * max); i++) slice.add(all.get(i));
        JsonObject answer = new JsonObject();
        answer.add("coupons", slice);
        return answer;
    }

    /** The config with its version; only the version when the caller has that version already. */
    private JsonObject remoteConfig(String version) throws IOException {
        JsonObject config = data("remote-config.json");
        if (config.get("rcv").getAsString().equals(version)) config.remove("rc");
        return config;
    }

    private static JsonObject data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(DATA, name).toPath())).getAsJsonObject();
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
