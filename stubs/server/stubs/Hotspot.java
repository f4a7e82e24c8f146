// Stand-in for the airport's free Wi-Fi hotspot pages (ust_ip.ptl, salesapp/sessiontimeupdate), on loopback.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the clients whose address starts with its network prefix: ust_ip.ptl answers the caller's
 * own address, and salesapp/sessiontimeupdate?reqip=ADDRESS starts or extends that client's session
 * by SESSION_MINUTES. An address outside the network is refused (403 and 400).
 */
public class Hotspot {

    public static final int SESSION_MINUTES = 60;

    /** Client address to the end of its session (epoch ms). */
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();

    private final String network;
    private final HttpServer server;

    public Hotspot(int port, String network) throws IOException {
        this.network = network;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ust_ip.ptl", this::address);
        server.createContext("/salesapp/sessiontimeupdate", this::timeUpdate);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void address(HttpExchange exchange) throws IOException {
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        if (caller.startsWith(network)) {
            answer(exchange, 200, caller);
        } else {
            answer(exchange, 403, "not a client of this hotspot");
        }
    }

    private void timeUpdate(HttpExchange exchange) throws IOException {
        String reqip = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("reqip=")) {
                reqip = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        if (reqip == null || !reqip.startsWith(network)) {
            answer(exchange, 400, "no such client");
            return;
        }
        long end = System.currentTimeMillis() + SESSION_MINUTES * 60_000L;
        sessions.put(reqip, end);
        answer(exchange, 200, "session until " + end);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
