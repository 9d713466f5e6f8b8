/*
 * PubNub stand-in (stubs/backend): a small working server of the PubNub REST protocol for local runs
 * and tests, on 127.0.0.1, since PubNub's own service cannot be had here. It is not the real service.
 * It serves the calls the app makes through pubnub-gson 5.2.1: publish (GET and POST), subscribe
 * (long-poll, with presence events on "<channel>-pnpres"), history, here-now, presence state, heartbeat,
 * leave and time. Keys are accepted as given; messages are kept in memory for the server's life.
 *
 * The app's PubNub client is pointed at it with the JVM system property pubnub.origin = origin().
 * publish(channel, json) publishes as another participant (the teacher), as the host runner's
 * "publish" step does.
 */
package pubnub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class PubNubServer {

    /** The uuid and sender details publish(channel, json) uses. */
    static final String TEACHER_UUID = "teacher";
    private static final String PRESENCE_SUFFIX = "-pnpres";
    /** How long a subscribe call waits for something to deliver before it answers empty. */
    private static final long POLL_MS = 20_000;
    private static final Gson GSON = new Gson();
    private static volatile PubNubServer current;

    /** One published message or presence event, as the subscribe answer carries it. */
    private static final class Event {
        final long timetoken;
        final String channel;
        final JsonObject entry;

        Event(long timetoken, String channel, JsonObject entry) {
            this.timetoken = timetoken;
            this.channel = channel;
            this.entry = entry;
        }
    }

    /** One client present on a channel. */
    private static final class Member {
        JsonElement state;
        long lastSeen;
        int timeoutMs;
        int polling;
    }

    private final HttpServer server;
    private final List<Event> events = new ArrayList<>();
    /** channel -> stored messages, oldest first: {"message","timetoken","meta"} */
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    /** channel -> uuid -> member */
    private final Map<String, Map<String, Member>> presence = new HashMap<>();
    private long lastTimetoken;
    private volatile boolean stopped;

    /** Starts a server on the port (0 = a free one) and makes it the one publish(..) uses. */
    public static PubNubServer start(int port) throws IOException {
        PubNubServer s = new PubNubServer(port);
        current = s;
        return s;
    }

    /** Publishes on the running stand-in as the teacher. json is the message, or {"message":{..},"meta":{..}}. */
    public static void publish(String channel, String json) {
        PubNubServer s = current;
        if (s == null) throw new IllegalStateException("the PubNub stand-in is not started");
        JsonElement e = JsonParser.parseString(json);
        JsonElement meta = null;
        if (e.isJsonObject() && e.getAsJsonObject().has("message") && e.getAsJsonObject().get("message").isJsonObject()
                && e.getAsJsonObject().keySet().stream().allMatch(k -> k.equals("message") || k.equals("meta"))) {
            meta = e.getAsJsonObject().get("meta");
            e = e.getAsJsonObject().get("message");
        }
        if (meta == null) {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("name", "Teacher");
            meta = teacher;
        }
        s.publish(channel, e, meta, TEACHER_UUID, true);
    }

    private PubNubServer(int port) throws IOException {
        // Serves plain HTTP on the loopback address only, while the real service is reached over
        // HTTPS.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "pubnub-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    /** host:port, the value for pubnub.origin. */
    public String origin() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        stopped = true;
        if (current == this) current = null;
        synchronized (this) {
            notifyAll();
        }
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            List<String> path = new ArrayList<>();
            for (String segment : ex.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = answer(path, query, body);
            if (out == null) {
                status = 404;
                out = envelope(404, "Not Found");
            }
        } catch (RuntimeException e) {
            status = 400;
            out = envelope(400, "Invalid request: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement answer(List<String> p, Map<String, String> q, String body) {
        String uuid = q.getOrDefault("uuid", "");
        // The publish and subscribe keys in the path are never read, so any key is accepted,
        // unlike the real service, which answers an unknown key with an error.
        if (p.size() >= 6 && p.get(0).equals("publish")) {
            // publish/{pub}/{sub}/0/{channel}/0[/{message}]
            JsonElement message = JsonParser.parseString(p.size() > 6 ? p.get(6) : body);
            JsonElement meta = q.containsKey("meta") ? JsonParser.parseString(q.get("meta")) : null;
            long tt = publish(p.get(4), message, meta, uuid, !"0".equals(q.get("store")));
            JsonArray a = new JsonArray();
            a.add(1);
            a.add("Sent");
            a.add(String.valueOf(tt));
            return a;
        }
        // Only the channels named in the path are subscribed. The channel-group and filter-expr
        // query values are ignored, while the real service subscribes to the groups' channels and
        // filters messages by the expression.
        if (p.size() == 5 && p.get(0).equals("v2") && p.get(1).equals("subscribe")) {
            return subscribe(Arrays.asList(p.get(3).split(",")), uuid, q);
        }
        if (p.size() == 6 && p.get(1).equals("history")) {
            return history(p.get(5), q);
        }
        if (p.size() >= 6 && p.get(1).equals("presence")) {
            String channel = p.get(5);
            if (p.size() == 6) return hereNow(channel, "1".equals(q.get("state")), !"1".equals(q.get("disable_uuids")));
            if (p.size() == 7 && p.get(6).equals("heartbeat")) {
                join(Arrays.asList(channel.split(",")), uuid, q);
                return envelope(200, "OK");
            }
            if (p.size() == 7 && p.get(6).equals("leave")) {
                for (String c : channel.split(",")) leave(c, uuid, "leave");
                JsonObject o = envelope(200, "OK");
                o.addProperty("action", "leave");
                return o;
            }
            if (p.size() == 9 && p.get(6).equals("uuid") && p.get(8).equals("data")) {
                JsonElement state = JsonParser.parseString(q.getOrDefault("state", "{}"));
                setState(channel, p.get(7), state);
                JsonObject o = envelope(200, "OK");
                o.add("payload", state);
                return o;
            }
        }
        if (p.size() == 2 && p.get(0).equals("time")) {
            JsonArray a = new JsonArray();
            a.add(nextTimetoken());
            return a;
        }
        // Any other call, such as signals, channel-group management, message actions or the v3
        // fetch of messages, gets 404 here, while the real service serves them.
        return null;
    }

    // ---- publish, subscribe ----

    private synchronized long publish(String channel, JsonElement message, JsonElement meta, String publisher, boolean store) {
        long tt = nextTimetoken();
        JsonObject entry = new JsonObject();
        entry.addProperty("a", "1");
        entry.addProperty("f", "0");
        entry.addProperty("i", publisher);
        JsonObject p = new JsonObject();
        p.addProperty("t", String.valueOf(tt));
        // The region is always 1 here, while the real service puts the region that issued the
        // timetoken.
        p.addProperty("r", 1);
        entry.add("p", p);
        // Always the literal "sub-key", not the subscribe key of the request that the real service
        // carries here.
        entry.addProperty("k", "sub-key");
        entry.addProperty("c", channel);
        entry.add("d", message);
        if (meta != null) entry.add("u", meta);
        entry.addProperty("b", channel);
        events.add(new Event(tt, channel, entry));
        if (store) {
            JsonObject item = new JsonObject();
            item.add("message", message);
            item.addProperty("timetoken", tt);
            if (meta != null) item.add("meta", meta);
            history.computeIfAbsent(channel, c -> new ArrayList<>()).add(item);
        }
        notifyAll();
        return tt;
    }

    /** Answers at once on the first call (tt=0), else when something newer than tt arrives or the wait ends. */
    private JsonObject subscribe(List<String> channels, String uuid, Map<String, String> q) {
        long since = Long.parseLong(q.getOrDefault("tt", "0"));
        List<String> plain = new ArrayList<>();
        for (String c : channels) if (!c.endsWith(PRESENCE_SUFFIX)) plain.add(c);
        join(plain, uuid, q);
        JsonArray messages = new JsonArray();
        long tt;
        synchronized (this) {
            for (String c : plain) member(c, uuid).polling++;
            try {
                long until = System.currentTimeMillis() + POLL_MS;
                // a server another test started before this one's keeps its long-polls (its app's client still subscribes):
                // answering them at once had that client spin, and the host's settle with it
                while (since != 0 && !newer(since, channels) && System.currentTimeMillis() < until && !stopped) {
                    expireMembers();
                    wait(Math.max(1, Math.min(1000, until - System.currentTimeMillis())));
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                for (String c : plain) member(c, uuid).polling--;
            }
            tt = since == 0 ? nextTimetoken() : since;
            if (since != 0) {
                for (Event e : events) {
                    if (e.timetoken > since && channels.contains(e.channel)) {
                        messages.add(e.entry);
                        tt = Math.max(tt, e.timetoken);
                    }
                }
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("t", String.valueOf(tt));
        t.addProperty("r", 1);
        JsonObject o = new JsonObject();
        o.add("t", t);
        o.add("m", messages);
        return o;
    }

    private boolean newer(long since, List<String> channels) {
        for (int i = events.size() - 1; i >= 0 && events.get(i).timetoken > since; i--) {
            if (channels.contains(events.get(i).channel)) return true;
        }
        return false;
    }

    // ---- history ----

    /** The newest count messages before start (exclusive) and from end (inclusive), oldest first. */
    private synchronized JsonArray history(String channel, Map<String, String> q) {
        // The count is not capped, so a call can get more than 100 messages, while real history
        // gives at most 100 per call whatever count asks for.
        int count = Integer.parseInt(q.getOrDefault("count", "100"));
        Long start = q.containsKey("start") ? Long.valueOf(q.get("start")) : null;
        Long end = q.containsKey("end") ? Long.valueOf(q.get("end")) : null;
        boolean objects = "true".equals(q.get("include_token")) || "true".equals(q.get("include_meta"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : history.getOrDefault(channel, List.of())) {
            long tt = item.get("timetoken").getAsLong();
            if ((start == null || tt < start) && (end == null || tt >= end)) matching.add(item);
        }
        List<JsonObject> page = "true".equals(q.get("reverse"))
                ? matching.subList(0, Math.min(count, matching.size()))
                : matching.subList(Math.max(0, matching.size() - count), matching.size());
        JsonArray messages = new JsonArray();
        for (JsonObject item : page) {
            if (!objects) {
                messages.add(item.get("message"));
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("message", item.get("message"));
            if ("true".equals(q.get("include_token"))) o.add("timetoken", item.get("timetoken"));
            if ("true".equals(q.get("include_meta")) && item.has("meta")) o.add("meta", item.get("meta"));
            messages.add(o);
        }
        JsonArray a = new JsonArray();
        a.add(messages);
        a.add(page.isEmpty() ? 0 : page.get(0).get("timetoken").getAsLong());
        a.add(page.isEmpty() ? 0 : page.get(page.size() - 1).get("timetoken").getAsLong());
        return a;
    }

    // ---- presence ----

    /** Subscribe and heartbeat keep a client present; a state given with them is kept as its state. */
    private synchronized void join(List<String> channels, String uuid, Map<String, String> q) {
        JsonObject states = q.containsKey("state") ? JsonParser.parseString(q.get("state")).getAsJsonObject() : null;
        for (String c : channels) {
            if (c.endsWith(PRESENCE_SUFFIX)) continue;
            boolean joined = presence.computeIfAbsent(c, k -> new LinkedHashMap<>()).containsKey(uuid);
            Member m = member(c, uuid);
            m.lastSeen = System.currentTimeMillis();
            m.timeoutMs = Integer.parseInt(q.getOrDefault("heartbeat", "300")) * 1000;
            if (states != null && states.has(c)) m.state = states.get(c);
            if (!joined) presenceEvent(c, "join", uuid, null);
        }
        expireMembers();
    }

    private synchronized void setState(String channel, String uuid, JsonElement state) {
        member(channel, uuid).state = state;
        presenceEvent(channel, "state-change", uuid, state);
    }

    private synchronized void leave(String channel, String uuid, String action) {
        Map<String, Member> members = presence.get(channel);
        if (members != null && members.remove(uuid) != null) presenceEvent(channel, action, uuid, null);
    }

    /** A client that neither polls nor beats within its heartbeat time is gone. */
    private void expireMembers() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Map<String, Member>> c : new ArrayList<>(presence.entrySet())) {
            for (Map.Entry<String, Member> m : new ArrayList<>(c.getValue().entrySet())) {
                Member member = m.getValue();
                if (member.polling == 0 && member.lastSeen + member.timeoutMs < now) leave(c.getKey(), m.getKey(), "timeout");
            }
        }
    }

    private Member member(String channel, String uuid) {
        return presence.computeIfAbsent(channel, k -> new LinkedHashMap<>()).computeIfAbsent(uuid, k -> {
            Member m = new Member();
            m.lastSeen = System.currentTimeMillis();
            m.timeoutMs = 300_000;
            return m;
        });
    }

    private void presenceEvent(String channel, String action, String uuid, JsonElement state) {
        JsonObject d = new JsonObject();
        d.addProperty("action", action);
        d.addProperty("timestamp", System.currentTimeMillis() / 1000);
        d.addProperty("uuid", uuid);
        d.addProperty("occupancy", presence.getOrDefault(channel, Map.of()).size());
        if (state != null) d.add("data", state);
        long tt = nextTimetoken();
        JsonObject entry = new JsonObject();
        entry.addProperty("a", "1");
        entry.addProperty("f", "0");
        JsonObject p = new JsonObject();
        p.addProperty("t", String.valueOf(tt));
        p.addProperty("r", 1);
        entry.add("p", p);
        entry.addProperty("k", "sub-key");
        // Presence events go out on the channel's "-pnpres" twin, as on the real service, but a
        // subscriber gets them only if it names that twin in its own channel list.
        entry.addProperty("c", channel + PRESENCE_SUFFIX);
        entry.add("d", d);
        entry.addProperty("b", channel + PRESENCE_SUFFIX);
        events.add(new Event(tt, channel + PRESENCE_SUFFIX, entry));
        notifyAll();
    }

    private synchronized JsonObject hereNow(String channel, boolean withState, boolean withUuids) {
        expireMembers();
        Map<String, Member> members = presence.getOrDefault(channel, Map.of());
        JsonObject o = envelope(200, "OK");
        o.addProperty("occupancy", members.size());
        if (withUuids) {
            JsonArray uuids = new JsonArray();
            for (Map.Entry<String, Member> m : members.entrySet()) {
                if (!withState) {
                    uuids.add(m.getKey());
                    continue;
                }
                JsonObject u = new JsonObject();
                u.addProperty("uuid", m.getKey());
                if (m.getValue().state != null) u.add("state", m.getValue().state);
                uuids.add(u);
            }
            o.add("uuids", uuids);
        }
        return o;
    }

    // ---- helpers ----

    /** 17-digit timetokens (tenths of microseconds since 1970), strictly increasing. */
    private synchronized long nextTimetoken() {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10_000);
        return lastTimetoken;
    }

    private static JsonObject envelope(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("service", "Presence");
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
