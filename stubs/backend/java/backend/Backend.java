/*
 * Backend stand-in (stubs/backend): a small working replacement of the app's backend servers, which
 * cannot be had here, for local runs and tests. It is not the real service. One HTTP server on
 * 127.0.0.1 serves, under one origin, the main API (the initial data's "api"), the LMS host
 * ("proxy" / config lmsApiUrl = <base>/lms/) and the interactive host (config interactiveServiceUrl
 * = <base>/interactive/), plus the initial-data JSON at any path ending in .json. Every answer is
 * computed from the data set in stubs/backend/data and from the state the requests build (Store).
 *
 * This class holds the server, the routing, the session check and the JSON helpers; each endpoint
 * family registers its routes from its own class (StartupApi, AuthApi, CourseApi, ...).
 * Replies follow the SDK's envelope: {"status":true,"response":...} or
 * {"status":false,"error":{"code":..,"message":..,"details":{}}}, sent with HTTP 200 (the SDK reads
 * errors such as 401 = unknown session from the body).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class Backend {

    /** A file under a path prefix, by its path below the prefix; null when there is none. */
    interface Files {
        byte[] file(String path);
    }

    /** Error codes the SDK and the app act on. */
    static final int INVALID_SESSION = 401, SESSION_EXPIRED = -17, NOT_SIGNED_IN = -1000, OTP_SENT = -40;

    interface Handler {
        JsonElement handle(Request r) throws ApiError;
    }

    private static final class Route {
        final boolean needsSession;
        final Handler handler;

        Route(boolean needsSession, Handler handler) {
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Handler> lmsFunctions = new HashMap<>();
    private final HttpServer server;
    private final String baseUrl;
    final Store store;

    public static Backend start(int port) throws IOException {
        return new Backend(port, Store.defaultDataDir());
    }

    public static Backend start(int port, Path dataDir) throws IOException {
        return new Backend(port, dataDir);
    }

    private Backend(int port, Path dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(dataDir, baseUrl);
        StartupApi.register(this);
        AuthApi.register(this);
        CourseApi.register(this);
        ChatApi.register(this);
        AccountApi.register(this);
        CalendarApi.register(this);
        ContentApi.register(this);
        EventApi.register(this);
        QuizApi.register(this);
        LiveClassApi.register(this);
        DoubtsApi.register(this);
        LectureChatApi.register(this);
        open("GET", "/lms/webservice/rest/server.php", this::lmsCall);
        open("POST", "/lms/webservice/rest/server.php", this::lmsCall);
        server.createContext("/", this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The OTP last sent, as the console printed it; null before any. */
    public String lastOtp() {
        return store.lastOtp;
    }

    /** The live class's signalling WebSocket (the media server a teacher's stream URL names). */
    public String signallingUrl() throws ApiError {
        return LiveClassApi.signallingUrl(store);
    }

    /** Forgets the sessions issued, as a restarted server does: a call with one of them gets error 401. */
    public void forgetSessions() {
        store.sessions.clear();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in on port " + b.port() + " (" + b.baseUrl() + ")");
        System.out.println("Initial data: " + b.baseUrl() + "/clients/edu/init/live/eduv2.json");
    }

    /** A route that needs a known, unexpired session-id header. */
    void route(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(true, h));
    }

    /** A route served without a session (startup calls, the interactive host). */
    void open(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(false, h));
    }

    /** Files (not JSON) under a path prefix, such as the resource profiles' <base>/static/...; none is a 404. */
    void files(String prefix, String contentType, Files f) {
        server.createContext(prefix, ex -> {
            byte[] body = f.file(ex.getRequestURI().getPath().substring(prefix.length()));
            ex.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : contentType);
            if (body == null) ex.sendResponseHeaders(404, -1);
            else ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (body != null) os.write(body);
            }
        });
    }

    /**
     * A Moodle web-service function of the LMS host (<base>/lms/webservice/rest/server.php), picked by wsfunction.
     * Where two families serve the same function for their own ids, the later one answers null for ids not its own
     * and the earlier one answers those.
     */
    void lms(String wsfunction, Handler h) {
        Handler earlier = lmsFunctions.get(wsfunction);
        lmsFunctions.put(wsfunction, earlier == null ? h : r -> {
            JsonElement out = h.handle(r);
            return out != null ? out : earlier.handle(r);
        });
    }

    /** The LMS host answers in Moodle's shape: the function's JSON, or an exception object. */
    private JsonElement lmsCall(Request r) throws ApiError {
        String name = r.q("wsfunction") != null ? r.q("wsfunction") : r.b("wsfunction");
        Handler h = lmsFunctions.get(name);
        if (h == null) {
            return obj("exception", "webservice_access_exception", "errorcode", "accessexception",
                    "message", "Access control exception: no function " + name);
        }
        return h.handle(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        int http = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null && "GET".equals(ex.getRequestMethod()) && path.endsWith(".json")) {
                out = store.data("init");
            } else if (route == null) {
                throw new ApiError(404, "No such endpoint: " + ex.getRequestMethod() + " " + path).http(404);
            } else {
                Request r = new Request(ex, store);
                if (route.needsSession) r.session = store.checkSession(ex.getRequestHeaders().getFirst("session-id"));
                out = route.handler.handle(r);
            }
        } catch (ApiError e) {
            http = e.http;
            out = e.toJson();
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            out = new ApiError(500, String.valueOf(e)).toJson();
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- JSON helpers ----

    /** {"status":true,"response":response} */
    static JsonObject ok(JsonElement response) {
        return obj("status", true, "response", response);
    }

    /** {"status":true,"response":{"message":text}} */
    static JsonObject message(String text) {
        return ok(obj("message", text));
    }

    /** A JSON object from name/value pairs; values are JsonElement, String, Number, Boolean or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** A body or query value as text, or null when absent or JSON null. */
    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An error the client sees in the SDK's error shape. */
    static final class ApiError extends Exception {
        final int code;
        final JsonObject details = new JsonObject();
        int http = 200;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        ApiError http(int status) {
            http = status;
            return this;
        }

        ApiError detail(String name, Object value) {
            details.add(name, json(value));
            return this;
        }

        JsonObject toJson() {
            // "details" is always present: the SDK's DataHelper reads it unconditionally.
            return obj("status", false, "error", obj("code", code, "message", getMessage(), "details", details));
        }
    }

    /** One request as the handlers see it. */
    static final class Request {
        final Store store;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String clientIp;
        /** The session-id header as sent (the LMS host's functions check it themselves). */
        final String sessionId;
        Store.Session session;

        Request(HttpExchange ex, Store store) throws IOException, ApiError {
            this.store = store;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject b = new JsonObject();
            if (!text.isEmpty() && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(text, form);
                form.forEach(b::addProperty);
            } else if (!text.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(-1, "Malformed JSON body").http(400);
                }
            }
            body = b;
            String ip = ex.getRequestHeaders().getFirst("True-Client-IP");
            if (ip == null) ip = ex.getRequestHeaders().getFirst("X-Forwarded-For");
            clientIp = ip != null ? ip.split(",")[0].trim() : ex.getRemoteAddress().getAddress().getHostAddress();
            sessionId = ex.getRequestHeaders().getFirst("session-id");
        }

        String q(String name) {
            return query.get(name);
        }

        String b(String name) {
            return str(body, name);
        }

        /** The signed-in user of this session. */
        JsonObject user() throws ApiError {
            if (session == null || session.userId == null) throw new ApiError(NOT_SIGNED_IN, "Please sign in to continue");
            return store.userById(session.userId);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }
}
