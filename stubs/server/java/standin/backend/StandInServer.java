/*
 * Stand-in for the hospital's REST backend, which cannot be had: a small HTTP server on this
 * machine, its data in memory, seeded from stubs/server/seed.json. It reads the parameters as the
 * app sends them (query, form body, and the "json" query parameter in the app's encoding),
 * answers the envelope the app reads ({"errcode":0,"errmsg":"ok","data":...}) in that encoding,
 * and keeps what the app posts so that the lists show it back.
 *
 *   java -cp ... standin.backend.StandInServer [port]
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Map<String, Function<Request, Object>> routes = new HashMap<>();
    final Store store;
    private HttpServer server;

    public StandInServer(JsonObject seed) {
        store = new Store(seed);
        Accounts.register(this);
    }

    public static StandInServer fromSeedFile(String path) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new StandInServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** Starts on 127.0.0.1 at the port (0: a free one); answers the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    /** "news/getNewsList/removeToken/" and "news/getNewsList" are one route. */
    static String routeOf(String rawPath) {
        StringBuilder path = new StringBuilder();
        for (String segment : rawPath.split("/")) {
            if (segment.isEmpty() || segment.equals("removeToken") || segment.equals("removeType")) {
                continue;
            }
            path.append(path.length() == 0 ? "" : "/").append(segment);
        }
        return path.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(store);
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, request.params);
        }
        String json = request.params.remove("json");
        if (json != null) {
            JsonObject map = JsonParser.parseString(new String(Base64.getDecoder().decode(json), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : map.entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    request.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        Function<Request, Object> handler = routes.get(routeOf(exchange.getRequestURI().getPath()));
        Object answer;
        if (handler == null) {
            answer = error(404, "no such path: " + exchange.getRequestURI().getPath());
        } else {
            try {
                synchronized (store) {
                    answer = handler.apply(request);
                }
            } catch (Failure f) {
                answer = error(f.code, f.getMessage());
            }
        }
        byte[] out = Base64.getEncoder().encode(GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The envelope around a payload. */
    static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errcode", 0);
        envelope.addProperty("errmsg", "ok");
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "ok");
        envelope.add("data", GSON.toJsonTree(data));
        return envelope;
    }

    static JsonObject error(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errcode", code);
        envelope.addProperty("errmsg", message);
        envelope.addProperty("code", code);
        envelope.addProperty("msg", message);
        return envelope;
    }

    /** A request's parameters and the signed-in user its token names. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final Store store;

        Request(Store store) {
            this.store = store;
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }

        /** The signed-in user, or a token-expired error. */
        JsonObject user() {
            JsonObject user = store.sessions.get(param("token"));
            if (user == null) {
                throw new Failure(401, "登录已过期，请重新登录");
            }
            return user;
        }
    }

    /** Answered as an error envelope. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = fromSeedFile(System.getProperty("seed", "stubs/server/seed.json"));
        System.out.println("stand-in backend on http://127.0.0.1:" + server.start(port) + "/");
    }
}
