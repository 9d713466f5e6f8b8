/*
 * State of the backend stand-in (stubs/backend): the data set read from stubs/backend/data/*.json
 * (with "{base}" in any text replaced by the server's own origin) and what the requests build on
 * it: users, sessions, OTPs, pending sign-ups and enrolments. Kept in memory for the life of the
 * server. The server handles one request at a time, so no locking is needed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.Backend.ApiError;

final class Store {
    static final long DAY = 24L * 3600 * 1000;

    static final class Session {
        final String id;
        final String boxId;
        final long expiresAt;
        Integer userId;

        Session(String id, String boxId, long expiresAt) {
            this.id = id;
            this.boxId = boxId;
            this.expiresAt = expiresAt;
        }
    }

    static final class Otp {
        final String identifier;
        final String context;
        final long referenceId;
        String code;
        long expiresAt;

        Otp(String identifier, String context, long referenceId) {
            this.identifier = identifier;
            this.context = context;
            this.referenceId = referenceId;
        }
    }

    final long startedAt = System.currentTimeMillis();
    final JsonObject tenant;
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> enrolments = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Keyed by identifier key (see key()). */
    final Map<String, Otp> otps = new HashMap<>();
    /** The code last sent (the one the console printed last). */
    String lastOtp;
    /** Sign-up requests waiting for their OTP, by reference id. */
    final Map<Long, JsonObject> signups = new HashMap<>();
    final ChatApi chat = new ChatApi(this);
    private final Map<String, JsonElement> files = new HashMap<>();
    private final Path dir;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private long nextReference = 700001;
    private int nextUserId;
    private int nextEnrolmentId = 1;

    Store(Path dir, String base) {
        this.dir = dir;
        this.base = base;
        tenant = data("tenant").getAsJsonObject();
        for (JsonElement u : data("users").getAsJsonArray()) users.add(u.getAsJsonObject().deepCopy());
        nextUserId = users.stream().mapToInt(u -> u.get("userId").getAsInt()).max().orElse(1000) + 1;
        for (JsonElement e : data("enrolments").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            long start = startedAt - d.get("startedDaysAgo").getAsLong() * DAY;
            enrol(d.get("userId").getAsInt(), d.get("courseId").getAsInt(), d.get("tags").getAsString(),
                    start, start + d.get("validDays").getAsLong() * DAY);
        }
    }

    /** stubs/backend/data: the system property backend.data, else below the working directory or the classes. */
    static Path defaultDataDir() {
        String prop = System.getProperty("backend.data");
        if (prop != null) return Paths.get(prop);
        Path rel = Paths.get("stubs", "backend", "data");
        if (Files.isDirectory(rel)) return rel;
        try {
            Path p = Paths.get(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; p != null; p = p.getParent()) if (Files.isDirectory(p.resolve(rel))) return p.resolve(rel);
        } catch (Exception ignored) {
        }
        return rel;
    }

    /** data/<name>.json with "{base}" filled in; read once. Callers copy before changing it. */
    JsonElement data(String name) {
        return files.computeIfAbsent(name, n -> {
            try {
                String text = new String(Files.readAllBytes(dir.resolve(n + ".json")), StandardCharsets.UTF_8);
                return JsonParser.parseString(text.replace("{base}", base));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    // ---- sessions ----

    Session newSession(String boxId) {
        long ttl = tenant.get("sessionTtlMinutes").getAsLong() * 60_000;
        Session s = new Session(UUID.randomUUID().toString(), boxId, System.currentTimeMillis() + ttl);
        sessions.put(s.id, s);
        return s;
    }

    Session checkSession(String id) throws ApiError {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) throw new ApiError(Backend.INVALID_SESSION, "Invalid session");
        if (s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(id);
            throw new ApiError(Backend.SESSION_EXPIRED, "Session expired");
        }
        return s;
    }

    // ---- users ----

    /** "e:<lower-case email>" or "m:<digits>" so "+91-98765 43210", "91-9876543210" and "919876543210" agree. */
    static String key(String identifier) {
        if (identifier == null || identifier.trim().isEmpty()) return null;
        String id = identifier.trim();
        return id.contains("@") ? "e:" + id.toLowerCase() : "m:" + id.replaceAll("[^0-9]", "");
    }

    JsonObject findUser(String identifier) {
        String k = key(identifier);
        if (k == null) return null;
        for (JsonObject u : users) {
            if (k.equals(key(Backend.str(u, "email"))) || k.equals(key(Backend.str(u, "phoneNumber")))) return u;
        }
        return null;
    }

    JsonObject userById(int id) throws ApiError {
        for (JsonObject u : users) if (u.get("userId").getAsInt() == id) return u;
        throw new ApiError(Backend.NOT_SIGNED_IN, "Please sign in to continue");
    }

    /** A new user with the identifier (verified through its OTP when verified is true). */
    JsonObject createUser(String identifier, String password, String firstName, String lastName, boolean verified) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", nextUserId++);
        u.addProperty("firstName", firstName == null ? "" : firstName);
        u.addProperty("lastName", lastName == null ? "" : lastName);
        boolean email = identifier.contains("@");
        u.addProperty(email ? "email" : "phoneNumber", email ? identifier.trim().toLowerCase() : phone(identifier));
        u.addProperty("isEmailVerified", email && verified);
        u.addProperty("isPhoneNumberVerified", !email && verified);
        u.addProperty("status", 1);
        u.addProperty("password", password);
        u.add("attributes", new JsonObject());
        u.add("externalInfo", new JsonObject());
        users.add(u);
        return u;
    }

    /** "91-9876543210" from "+91-9876543210"; a number without a dash is kept as digits. */
    static String phone(String mobile) {
        String m = mobile.trim().replace("+", "").replace(" ", "");
        return m.contains("-") ? m : m.replaceAll("[^0-9]", "");
    }

    /** The user as the API shows it: without the password, with the full name. */
    static JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("name", (Backend.str(u, "firstName") + " " + Backend.str(u, "lastName")).trim());
        return o;
    }

    // ---- OTPs ----

    /** A new OTP for the identifier under a new reference id; printed on the console for the user to type. */
    Otp newOtp(String identifier, String context) {
        Otp o = new Otp(identifier, context, nextReference++);
        otps.put(key(identifier), o);
        renewOtp(o);
        return o;
    }

    /** A fresh code for the same request (resend). */
    void renewOtp(Otp o) {
        int len = tenant.get("otpLength").getAsInt();
        int low = (int) Math.pow(10, len - 1);
        o.code = String.valueOf(low + random.nextInt(9 * low));
        o.expiresAt = System.currentTimeMillis() + tenant.get("otpTtlSeconds").getAsLong() * 1000;
        lastOtp = o.code;
        System.out.println("OTP for " + o.identifier + ": " + o.code);
    }

    Otp otpByReference(long referenceId) {
        for (Otp o : otps.values()) if (o.referenceId == referenceId) return o;
        return null;
    }

    /** Checks the code sent for the identifier; consume drops it once it has been used. */
    void checkOtp(String identifier, String code, boolean consume) throws ApiError {
        Otp o = otps.get(key(identifier));
        if (o == null) throw new ApiError(-5, "No OTP was requested for " + identifier);
        if (o.expiresAt < System.currentTimeMillis()) {
            otps.remove(key(identifier));
            throw new ApiError(-6, "The OTP has expired, please request a new one");
        }
        if (code == null || !o.code.equals(code.trim())) throw new ApiError(-5, "Invalid OTP");
        if (consume) otps.remove(key(identifier));
    }

    // ---- courses and enrolments ----

    JsonObject course(int id) {
        for (JsonElement c : data("courses").getAsJsonArray()) {
            if (c.getAsJsonObject().getAsJsonObject("courseInfo").get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        return null;
    }

    JsonObject enrol(int userId, int courseId, String tags, long start, long expiry) {
        JsonObject e = Backend.obj("id", nextEnrolmentId++, "userId", userId, "courseId", courseId,
                "startDate", start, "expiryDate", expiry, "tags", tags, "status", "active");
        enrolments.add(e);
        return e;
    }

    List<JsonObject> enrolmentsOf(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : enrolments) if (e.get("userId").getAsInt() == userId) out.add(e);
        return out;
    }

    static boolean contains(JsonArray a, String value) {
        return a != null && value != null && a.contains(new JsonPrimitive(value));
    }
}
