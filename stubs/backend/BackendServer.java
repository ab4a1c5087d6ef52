// Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 serving
// api_app.php (the apps of a JSON data file), img/<name> (the icons of a folder) and
// registermalay.php (device registrations, kept by device id and printed one a line).
// Alone: java stubs/backend/BackendServer.java stubs/backend/apps.json stubs/backend/img 8080
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** The registrations received, by device id; a later one for a device replaces the earlier. */
    public final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();

    private final HttpServer server;

    private BackendServer(final Path appsFile, final Path iconDir, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api_app.php", exchange -> send(exchange, 200, Files.readAllBytes(appsFile)));
        server.createContext("/img/", exchange -> {
            Path icon = iconDir.resolve(exchange.getRequestURI().getPath().substring(5));
            if (Files.isRegularFile(icon)) {
                send(exchange, 200, Files.readAllBytes(icon));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.createContext("/registermalay.php", exchange -> {
            Map<String, String> params = new TreeMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            registrations.put(String.valueOf(params.get("device_id")), params);
            System.out.println("registration " + params);
            send(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(String appsFile, String iconDir, int port) throws IOException {
        return new BackendServer(Paths.get(appsFile), Paths.get(iconDir), port);
    }

    /** The address that api_app.php, img/ and registermalay.php follow, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args[0], args[1], Integer.parseInt(args[2]));
        System.out.println("backend at " + server.url());
    }
}
