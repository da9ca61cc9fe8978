/*
 * Stand-in for the hospital's REST backend, which cannot be had: a small HTTP server on this
 * machine, its data in memory, seeded from stubs/server/seed.json. It reads the parameters as the
 * app sends them (query, form body, and the "json" query parameter in the app's encoding),
 * answers the envelope the app reads ({"errcode":0,"errmsg":"ok","data":...}) in that encoding,
 * and keeps what the app posts so that the lists show it back. One file a module of api.md §2
 * registers its routes (Accounts, Content, Community, Experts, ...).
 *
 * Besides the REST routes it serves, unencoded, at the same host (the app's settings point there):
 *   /file/<id>/<name>                          files uploaded through file/upload and seeded files
 *   /patient/1116/testSelf/testSelf.html       the questionnaire H5 page (qId, token, type, vId)
 *   /patient/1116/testSelf/testDetail.html     the answer's result page (qId, type, vId)
 *   /androidapi/medic_prices.jsp               medicine price query (raw JSON list)
 *   /androidapi/jqm/ServiceTypeQuery.jsp       service price query (raw JSON list of rows)
 *   /patient/1116/share/newsInfo.html?id=, /patient/1116/share/acticityInfo.html?id=   share pages
 *   /getui/pull?cid=                          Getui's side: the pushes waiting for a client (JSON list)
 * A string in the seed that starts with "@/" is a URL on this server: answers carry it as
 * "http://<host the request named>/...".
 *
 *   java -cp ... standin.backend.StandInServer [port]
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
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
        Content.register(this);
        Community.register(this);
        Experts.register(this);
        Questions.register(this);
        Tests.register(this);
        Diseases.register(this);
        Lessons.register(this);
        Favourites.register(this);
        Messages.register(this);
        Monitor.register(this);
        Groups.register(this);
        Activities.register(this);
        Eap.register(this);
        Companies.register(this);
        Association.register(this);
        Registration.register(this);
        Files.register(this);
        Prices.register(this);
    }

    public static StandInServer fromSeedFile(String path) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(java.nio.file.Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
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

    /** A path, or a prefix ending in "/*" that serves every path under it. */
    void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    private Function<Request, Object> handlerOf(String path) {
        Function<Request, Object> handler = routes.get(path);
        for (Map.Entry<String, Function<Request, Object>> e : routes.entrySet()) {
            String key = e.getKey();
            if (handler == null && key.endsWith("/*") && path.startsWith(key.substring(0, key.length() - 1))) {
                handler = e.getValue();
            }
        }
        return handler;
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
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.base = "http://" + (host == null ? "127.0.0.1:" + server.getAddress().getPort() : host) + "/";
        request.path = routeOf(exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(bytes, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Files.parseMultipart(bytes, type, request);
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
        Function<Request, Object> handler = handlerOf(request.path);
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
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = error(500, String.valueOf(e));
            }
        }
        byte[] out;
        if (answer instanceof Raw) {
            out = ((Raw) answer).bytes;
            exchange.getResponseHeaders().set("Content-Type", ((Raw) answer).type);
            exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        } else {
            String text;
            synchronized (store) {  // the answer may be live data that another request changes
                text = GSON.toJson(answer);
            }
            text = text.replace("\"@/", "\"" + request.base).replace(",@/", "," + request.base);
            out = Base64.getEncoder().encode(text.getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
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
            // the first value of a repeated key wins, as OkHttp's queryParameter reads it
            into.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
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

    /** A list answer: 4500 ("no data") where the list is empty. */
    static JsonObject nonEmpty(List<?> rows) {
        if (rows.isEmpty()) {
            throw new Failure(4500, "暂时没有相关数据哦~");
        }
        return ok(rows);
    }

    /** The rows of the requested page (params page, pageSize) as a PageResult. */
    static JsonObject pageOf(List<?> rows, Request r) {
        return ok(page(rows, r));
    }

    static JsonObject page(List<?> rows, Request r) {
        int size = Math.max(1, r.intParam("pageSize", 10));
        int page = Math.max(1, r.intParam("page", 1));
        int total = rows.size();
        int pages = (total + size - 1) / size;
        if (page > 1 && page > pages) {
            throw new Failure(30041, "没有更多数据了");
        }
        int from = Math.min(total, (page - 1) * size);
        int to = Math.min(total, from + size);
        JsonObject bean = new JsonObject();
        bean.addProperty("page", page);
        bean.addProperty("pageSize", size);
        bean.addProperty("totalPage", pages);
        bean.addProperty("totalCount", total);
        bean.addProperty("beginIndex", from);
        bean.addProperty("endIndexget", to);
        bean.addProperty("hasNext", page < pages);
        bean.addProperty("hasPrevious", page > 1);
        bean.addProperty("first", page == 1);
        bean.addProperty("bof", page == 1);
        bean.addProperty("last", page >= pages);
        bean.addProperty("eof", page >= pages);
        JsonObject result = new JsonObject();
        result.add("resultList", GSON.toJsonTree(rows.subList(from, to)));
        result.add("pageBean", bean);
        result.addProperty("empty", total == 0);
        return result;
    }

    static JsonObject error(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errcode", code);
        envelope.addProperty("errmsg", message);
        envelope.addProperty("code", code);
        envelope.addProperty("msg", message);
        return envelope;
    }

    /** An answer sent as it is, not in the envelope: pages, files, the price JSON. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        Raw(String type, String text) {
            this(type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A request's parameters, uploaded files and the signed-in user its token names. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final List<Files.Upload> files = new ArrayList<>();
        final Store store;
        /** "http://host:port/" as the client named this server; path: the route, no slashes around. */
        String base;
        String path;

        Request(Store store) {
            this.store = store;
        }

        /** The first of the names that is given and not empty (or "null"), else "". */
        String param(String... names) {
            for (String name : names) {
                String value = params.getOrDefault(name, "");
                if (!value.isEmpty() && !value.equals("null")) {
                    return value;
                }
            }
            return "";
        }

        int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** A parameter that must be given. */
        String need(String name) {
            String value = param(name);
            if (value.isEmpty()) {
                throw new Failure(1, "缺少参数 " + name);
            }
            return value;
        }

        /** The signed-in user, or null. */
        JsonObject userOrNull() {
            return store.sessions.get(param("token"));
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
