// Stand-in for the app's backend (what RioClient talks to): an HTTP server on 127.0.0.1 speaking
// the Rio protocol, issuing unsigned JWTs and routing each call by service and
// endpoint to the handlers registered in register(); their data lives under stubs/data/backend.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (port 0: any free port), point the app at {@link #url()} (setting
 * backend_url) and {@link #stop()} at the end. State lives in memory, per server.
 */
public final class Backend {

    /** Where the handlers' data files are. */
    public static final File DATA = new File("stubs/data/backend");

    /** Answers one call: the object returned is sent as JSON (a String as plain text). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A call's service, instance id (null for class methods and creates), body and caller. */
    public static final class Call {
        public String service;
        public String id;
        public String endpoint;
        /** The JSON body; for a GET, the query parameters. */
        public JsonObject body;
        public String language;
        /** The caller's token claims: userId (absent when anonymous), anonymous, projectId. */
        public JsonObject claims;
        public Backend backend;

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The signed-in user's id, else a 401 failure. */
        public String userId() {
            JsonElement e = claims == null ? null : claims.get("userId");
            if (e == null) throw new Failure(401, "Sign in first");
            return e.getAsString();
        }
    }

    /** A non-2xx answer: its body is {"message": message}, message a text or a {tr, en} object. */
    public static final class Failure extends RuntimeException {
        final int status;
        final Object message;

        public Failure(int status, Object message) {
            super(String.valueOf(message));
            this.status = status;
            this.message = message;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Deque<Failure>> failures = new ConcurrentHashMap<>();
    /** Custom tokens handed out (for signInWithToken) and the user each stands for. */
    private final Map<String, String> customTokens = new ConcurrentHashMap<>();
    /** Handlers' state: anything they keep between calls. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        register();
        server.start();
    }

    /** Each handler file registers its endpoints here, one line each. */
    private void register() {
        SessionHandlers.register(this);
        CmsHandlers.register(this);
        LoginHandlers.register(this);
        ParkPaymentHandlers.register(this);
        CarParkHandlers.register(this);
        FlightHandlers.register(this);
        BaggageHandlers.register(this);
        NotificationHandlers.register(this);
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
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

    /** Routes a service's endpoint (null: the create call) to a handler. */
    public void on(String service, String endpoint, Handler handler) {
        handlers.put(service + "/" + endpoint, handler);
    }

    /** For a test: the next `times` calls of the endpoint answer `status` with `message`. */
    public void failNext(String service, String endpoint, int status, Object message, int times) {
        Deque<Failure> queue = failures.computeIfAbsent(service + "/" + endpoint, k -> new ArrayDeque<>());
        for (int i = 0; i < times; i++) queue.add(new Failure(status, message));
    }

    /** A map that the handlers keep in the state under its name, made on first use. */
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> map(String name) {
        return (Map<String, V>) state.computeIfAbsent(name, k -> new ConcurrentHashMap<String, V>());
    }

    /** The language a caller's locale asks for: "tr" for Turkish, else "en". */
    static String lang(String locale) {
        return locale != null && locale.toLowerCase(Locale.ROOT).startsWith("tr") ? "tr" : "en";
    }

    /** A data file under stubs/data/backend, parsed. */
    public static JsonElement data(String name) {
        try (Reader r = Files.newBufferedReader(new File(DATA, name).toPath())) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A custom token for the user, to sign in with (auth/token). */
    public String customToken(String userId) {
        String token = UUID.randomUUID().toString();
        customTokens.put(token, userId);
        return token;
    }

    /** An unsigned JWT with these claims. */
    static String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        return header + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".unsigned";
    }

    JsonObject session(String projectId, String userId) {
        JsonObject claims = new JsonObject();
        claims.addProperty("anonymous", userId == null);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        claims.addProperty("projectId", projectId);
        claims.addProperty("identity", userId == null ? "anonymous" : "msisdn");
        if (userId != null) claims.addProperty("userId", userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", jwt(claims));
        return answer;
    }

    String userOf(String customToken) {
        String userId = customTokens.remove(customToken == null ? "" : customToken);
        if (userId == null) throw new Failure(401, "Invalid token");
        return userId;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = route(ex);
        } catch (Failure f) {
            status = f.status;
            JsonObject body = new JsonObject();
            body.add("message", GSON.toJsonTree(f.message));
            answer = body;
        } catch (Exception e) {
            status = 500;
            JsonObject body = new JsonObject();
            body.addProperty("message", String.valueOf(e));
            answer = body;
        }
        boolean text = answer instanceof String;
        byte[] bytes = (text ? (String) answer : GSON.toJson(answer == null ? new JsonObject() : answer))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text ? "text/plain; charset=utf-8" : "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange ex) throws Exception {
        // /projects/{p}/auth/{kind} or /projects/{p}/classes/{service}/(instances[/{id}/methods/{ep}] | methods/{ep})
        String[] p = ex.getRequestURI().getPath().split("/");
        if (p.length < 5 || !p[1].equals("projects")) throw new Failure(404, "No such path");
        JsonObject body = body(ex);
        if (p[3].equals("auth") && p[4].equals("anonymous")) return session(p[2], null);
        if (p[3].equals("auth") && p[4].equals("token")) {
            JsonElement token = body.get("token");
            return session(p[2], userOf(token == null ? null : token.getAsString()));
        }
        if (!p[3].equals("classes")) throw new Failure(404, "No such path");
        Call call = new Call();
        call.service = p[4];
        if (p.length == 6 && p[5].equals("instances")) {
            call.endpoint = null;
        } else if (p.length == 7 && p[5].equals("methods")) {
            call.endpoint = p[6];
        } else if (p.length == 9 && p[5].equals("instances") && p[7].equals("methods")) {
            call.id = p[6];
            call.endpoint = p[8];
        } else {
            throw new Failure(404, "No such path");
        }
        call.body = body;
        call.language = ex.getRequestHeaders().getFirst("Accept-Language");
        call.claims = claims(ex.getRequestHeaders().getFirst("Authorization"));
        call.backend = this;
        String key = call.service + "/" + call.endpoint;
        Deque<Failure> queue = failures.get(key);
        Failure failure = queue == null ? null : queue.poll();
        if (failure != null) throw failure;
        Handler handler = handlers.get(key);
        if (handler == null) throw new Failure(404, "No endpoint " + key);
        return handler.handle(call);
    }

    /** The POST body, or for a GET the query parameters, as one JSON object. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonObject body = new JsonObject();
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(r);
            if (e.isJsonObject()) body = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // an empty or non-JSON body counts as none
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return body;
    }

    private static JsonObject claims(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring(7).split("\\.");
        if (parts.length < 2) throw new Failure(401, "Bad token");
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
