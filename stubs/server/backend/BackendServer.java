// Stand-in for the app's backend, which can't be had: a JDK HttpServer on this machine (the port
// that the app's string api_base_url names), with Gson state in memory seeded from seed.json
// beside this file. Each answer is computed from that state. The start command and the tests run it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class BackendServer {
    public static final int PORT = 18080;
    private static BackendServer running;

    private final Map<String, Function<Map<String, String>, JsonElement>> routes = new HashMap<>();
    private JsonObject state;

    /** Starts the server once per JVM and lays its state anew from the seed. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer();
        }
        running.reset();
        return running;
    }

    private BackendServer() throws IOException {
        routes.put("/api/burying/splash", p -> {
            JsonObject device = new JsonObject();
            p.forEach(device::addProperty);
            state.getAsJsonArray("devices").add(device);
            return null;
        });
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(Files.readString(Paths.get("stubs/server/backend/seed.json"))).getAsJsonObject();
    }

    /** The state as it stands, for the tests to read. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    private synchronized JsonElement answer(Function<Map<String, String>, JsonElement> route, Map<String, String> params) {
        return route.apply(params);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, JsonElement> route = routes.get(ex.getRequestURI().getPath());
        JsonObject answer = new JsonObject();
        int code = route == null ? 404 : 200;
        answer.addProperty("status", code);
        answer.addProperty("msg", route == null ? "no such endpoint" : "ok");
        if (route != null) {
            answer.add("data", answer(route, params));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
