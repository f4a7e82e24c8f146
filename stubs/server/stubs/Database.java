// Stand-in for the realtime database's servers: speaks the com.firebase client 2.x websocket
// protocol on 127.0.0.1 (handshake, listen/unlisten, data pushed to listeners, writes (set) kept
// in the tree and pushed on), serving a JSON tree loaded from a data file.
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Start with {@link #start(File, int)} (port 0: any free port) and point the app at {@link #url()}
 * (setting database_url). The tree lives in memory; writes change it, not the data file.
 */
public class Database {

    public static final File DATA = new File("stubs/data/database.json");

    private static final ObjectMapper JSON = new ObjectMapper();

    private final MockWebServer server = new MockWebServer();
    private final List<Client> clients = new ArrayList<>();
    private Object root;
    private int sessions;

    public static Database start(File data, int port) throws IOException {
        Database db = new Database();
        db.root = JSON.readValue(data, Object.class);
        db.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(db.new Client());
            }
        });
        db.server.start(java.net.InetAddress.getByName("127.0.0.1"), port);
        return db;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        synchronized (this) {
            for (Client client : clients) {
                client.socket.close(1001, "stopped");
            }
        }
        server.shutdown();
    }

    /** The value at a path ("a/b"), as JSON would give it (maps, lists, strings, numbers). */
    public synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** The paths that clients listen to now. */
    public synchronized List<String> listens() {
        List<String> paths = new ArrayList<>();
        for (Client client : clients) {
            paths.addAll(client.listens.keySet());
        }
        return paths;
    }

    /** Sets the value at a path, as a client's write does, and pushes it to the listeners. */
    public synchronized void set(String path, Object value) {
        root = put(root, keys(path), 0, value);
        for (Client client : clients) {
            client.changed(norm(path));
        }
    }

    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                map.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        Object child = put(map.get(keys.get(i)), keys, i + 1, value);
        if (child == null || (child instanceof Map && ((Map<?, ?>) child).isEmpty())) {
            map.remove(keys.get(i));
        } else {
            map.put(keys.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    private static String norm(String path) {
        return "/" + String.join("/", keys(path));
    }

    private static boolean within(String path, String parent) {
        return parent.equals("/") || path.equals(parent) || path.startsWith(parent + "/");
    }

    /** One client's connection: its listens (path to the tags of its queries there, null for none). */
    private class Client extends WebSocketListener {
        final Map<String, Set<Object>> listens = new LinkedHashMap<>();
        WebSocket socket;
        StringBuilder frames;
        int framesLeft;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (Database.this) {
                socket = webSocket;
                clients.add(this);
                Map<String, Object> hello = new HashMap<>();
                hello.put("ts", System.currentTimeMillis());
                hello.put("v", "5");
                hello.put("h", "127.0.0.1:" + server.getPort());
                hello.put("s", "session" + (++sessions));
                send(map("t", "c", "d", map("t", "h", "d", hello)));
            }
        }

        // A message longer than one frame comes as its frame count, then the frames; "0" keeps
        // the connection alive.
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (Database.this) {
                if (framesLeft == 0 && text.length() <= 6 && text.matches("\\d+")) {
                    framesLeft = Integer.parseInt(text);
                    frames = new StringBuilder();
                    return;
                }
                if (framesLeft > 0) {
                    frames.append(text);
                    if (--framesLeft > 0) {
                        return;
                    }
                    text = frames.toString();
                }
                try {
                    Map<?, ?> envelope = JSON.readValue(text, Map.class);
                    if ("d".equals(envelope.get("t"))) {
                        request((Map<?, ?>) envelope.get("d"));
                    }
                } catch (IOException e) {
                    throw new IllegalArgumentException("bad message: " + text, e);
                }
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed();
        }

        private void closed() {
            synchronized (Database.this) {
                clients.remove(this);
            }
        }

        private void request(Map<?, ?> message) {
            String action = (String) message.get("a");
            Map<?, ?> body = (Map<?, ?>) message.get("b");
            String path = body.get("p") == null ? null : norm((String) body.get("p"));
            switch (action) {
                // A listen with a query still gets the whole value at its path here and on each
                // change, while the real database server applies the query's ordering and limits
                // before it sends data.
                case "q": // listen: the data first, then the answer
                    listens.computeIfAbsent(path, p -> new HashSet<>()).add(body.get("t"));
                    push(path, body.get("t"));
                    break;
                case "n": // unlisten
                    Set<Object> tags = listens.getOrDefault(path, new HashSet<>());
                    tags.remove(body.get("t"));
                    if (tags.isEmpty()) {
                        listens.remove(path);
                    }
                    break;
                // Writes go into the tree with no security rules checked, whereas the real
                // database server enforces the project's rules and rejects writes that they deny.
                case "p": // set
                    set(path, body.get("d"));
                    break;
                case "s": // connection statistics
                    break;
                // Only listen, unlisten, set and the statistics report are handled here; any other
                // action, such as a merge update or an auth request, is answered not_supported,
                // where the real server carries it out.
                default:
                    send(map("t", "d", "d", map("r", message.get("r"),
                        "b", map("s", "not_supported", "d", "action " + action))));
                    return;
            }
            send(map("t", "d", "d", map("r", message.get("r"), "b", map("s", "ok", "d", new HashMap<>()))));
        }

        /** A write at path reached the tree: each listen above or below it gets its new data. */
        void changed(String path) {
            for (Map.Entry<String, Set<Object>> listen : listens.entrySet()) {
                for (Object tag : listen.getValue()) {
                    if (within(path, listen.getKey())) {
                        push(path, tag);
                    } else if (within(listen.getKey(), path)) {
                        push(listen.getKey(), tag);
                    }
                }
            }
        }

        private void push(String path, Object tag) {
            Map<String, Object> data = map("p", path, "d", get(path));
            if (tag != null) {
                data.put("t", tag);
            }
            send(map("t", "d", "d", map("a", "d", "b", data)));
        }

        private void send(Map<String, Object> message) {
            try {
                socket.send(JSON.writeValueAsString(message));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
