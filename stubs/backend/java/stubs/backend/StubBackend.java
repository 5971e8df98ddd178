package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend servers, which can't be had here: a small HTTP server on this machine that answers
 * the paths the app calls, from the data files in stubs/backend/data. It keeps what is posted in memory, checks sign-in
 * against the users it holds, and answers in the JSON shapes the app's models read. The app is pointed at it by the
 * backend setting (system property "soldavex.backend", e.g. http://127.0.0.1:8080), which keeps each request's path and query.
 * Run alone: java -cp ... stubs.backend.StubBackend [port]
 */
public class StubBackend {

    /** One request: what a handler reads. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;
        public final Matcher match;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body, Matcher match) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.match = match;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body, or an empty object when there is none. */
        public JsonObject json() {
            String t = text().trim();
            return t.startsWith("{") ? JsonParser.parseString(t).getAsJsonObject() : new JsonObject();
        }

        /** Form fields of an application/x-www-form-urlencoded body. */
        public Map<String, String> form() {
            return parseQuery(text());
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** One answer. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply ok(Object body) {
            return json(200, body);
        }

        public static Reply text(int status, String contentType, String body) {
            return new Reply(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Path dataDir;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    /** Every request that reached the server, "METHOD path", in order: what a check reads. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** What the recording SDK uploaded, "path size" per request: what a check reads. */
    public final List<String> uploads = Collections.synchronizedList(new ArrayList<>());
    /** access token -> user name */
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** refresh token -> user name */
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubBackend(Path dataDir) {
        this.dataDir = dataDir;
        Routes.register(this);
    }

    /** The data folder: stubs/backend/data, found from the working directory or the system property "stubs.data". */
    public static Path defaultDataDir() {
        String given = System.getProperty("stubs.data");
        if (given != null) {
            return Paths.get(given);
        }
        Path p = Paths.get("stubs", "backend", "data").toAbsolutePath();
        return Files.isDirectory(p) ? p : Paths.get("..", "stubs", "backend", "data").toAbsolutePath();
    }

    public void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** A data file's JSON (data/NAME.json), read once; handlers change it in place to keep what is posted. */
    public JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> {
            try (Reader r = Files.newBufferedReader(dataDir.resolve(n + ".json"), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + n, e);
            }
        });
    }

    public JsonArray array(String name) {
        return data(name).getAsJsonArray();
    }

    public JsonObject object(String name) {
        return data(name).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod();
            log.add(method + " " + path);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            byte[] body = readAll(exchange.getRequestBody());
            reply = Reply.json(404, error("not_found", "No such path: " + path));
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(URLDecoder.decode(path, "UTF-8"));
                if ((route.method.equals("*") || route.method.equals(method)) && m.matches()) {
                    reply = route.handler.handle(new Request(method, path, parseQuery(exchange.getRequestURI().getRawQuery()), headers, body, m));
                    break;
                }
            }
        } catch (Exception e) {
            reply = Reply.json(500, error("server_error", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", message);
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The signed-in user of a request (from its bearer or basic token), or null. */
    public JsonObject user(Request request) {
        String auth = request.header("authorization");
        if (auth == null) {
            return null;
        }
        String token = auth.substring(auth.lastIndexOf(' ') + 1);
        String name = accessTokens.get(token);
        return name == null ? null : findUser(name);
    }

    JsonObject findUser(String userName) {
        for (JsonElement e : array("users")) {
            if (e.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String issueTokens(String userName, JsonObject into) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userName);
        refreshTokens.put(refresh, userName);
        into.addProperty("access_token", access);
        into.addProperty("refresh_token", refresh);
        into.addProperty("token_type", "Bearer");
        into.addProperty("expires_in", 3600);
        return access;
    }

    public static void main(String[] args) throws Exception {
        StubBackend backend = new StubBackend(defaultDataDir());
        int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub backend on http://127.0.0.1:" + port);
    }
}
