/*
 * Backend stand-in (stubs/backend): promo events (quizzes and scholarship tests). The event list, an
 * event's details, registration (enrolment with the address the form collects), the address of a
 * zip code, the user's latest registration of an event type, the quiz banners, an event's results,
 * and the LMS host's exam info and leaderboard for a scholarship test. Events come from data/events.json (times
 * relative to the server's start), the rest from data/quiz.json; registrations are kept per user
 * for the server's life (an event's "enrolledUsers" were registered before it).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class EventApi {
    private static final String C = "/service/api/education/course/v1";
    private static final int NOT_FOUND = 404, BAD_REQUEST = 400;

    /** Registrations per store: user id -> event id -> enrolment. */
    private static final Map<Store, Map<Integer, Map<Integer, JsonObject>>> REGISTERED = new WeakHashMap<>();

    static void register(Backend b) {
        b.route("GET", C + "/promo/events/list", EventApi::list);
        b.route("GET", C + "/promo/event/details", EventApi::details);
        b.route("POST", C + "/user/promo/event/enrollment", EventApi::enrol);
        b.route("GET", C + "/user/recent/promo/event", EventApi::recent);
        b.route("GET", C + "/address/by/zip", EventApi::address);
        b.route("GET", C + "/promo/event/results", EventApi::results);
        b.route("GET", "/service/api/education/common/v1/banner/list", EventApi::banners);
        b.lms("local_exam_get_examinfo_itsurls", EventApi::examInfo);
        b.lms("local_exam_scholarshiptest_leaderboard", EventApi::examLeaderboard);
    }

    static JsonObject quizData(Store s) {
        return s.data("quiz").getAsJsonObject();
    }

    private static synchronized Map<Integer, JsonObject> registered(Store s, int userId) {
        return REGISTERED.computeIfAbsent(s, k -> new HashMap<>()).computeIfAbsent(userId, k -> new HashMap<>());
    }

    static JsonObject event(Store s, int id) throws ApiError {
        for (JsonElement e : s.data("events").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(NOT_FOUND, "No such event: " + id);
    }

    private static long start(Store s, JsonObject ev) {
        return s.startedAt + (long) (ev.get("startInHours").getAsDouble() * 3600_000L);
    }

    private static long end(Store s, JsonObject ev) {
        return start(s, ev) + ev.get("durationInMin").getAsLong() * 60_000L;
    }

    private static String status(Store s, JsonObject ev) {
        long now = System.currentTimeMillis();
        return now < start(s, ev) ? "not-started" : now < end(s, ev) ? "started" : "ended";
    }

    /** The event as the app's Event model reads it (its name under "Name"). */
    private static JsonObject eventJson(Store s, JsonObject ev) {
        JsonObject results = quizData(s).getAsJsonObject("results");
        boolean hasResults = ev.has("resultId") && results.has(ev.get("resultId").getAsString())
                || ev.has("examId") && quizData(s).getAsJsonObject("examResults").has(str(ev, "examId"));
        String status = status(s, ev);
        return obj("id", ev.get("id"), "Name", str(ev, "name"), "description", str(ev, "description"),
                "eventType", str(ev, "type"), "startDate", start(s, ev), "endDate", end(s, ev), "status", status,
                "isVisible", true, "resultSource", str(ev, "resultSource"), "resultId", ev.get("resultId"),
                "resultStatus", "ended".equals(status) && hasResults ? "available" : "not-available");
    }

    private static JsonElement enrolment(Request r, int eventId) throws ApiError {
        int userId = r.user().get("userId").getAsInt();
        JsonObject e = registered(r.store, userId).get(eventId);
        if (e != null) return e.deepCopy();
        JsonObject ev = event(r.store, eventId); // registered before the server started (data "enrolledUsers")
        return ev.has("enrolledUsers") && ev.getAsJsonArray("enrolledUsers").contains(new com.google.gson.JsonPrimitive(userId))
                ? obj("promoEventId", eventId, "userId", userId, "isEnrolled", true, "eventType", str(ev, "type")) : null;
    }

    private static boolean visibleTo(JsonObject ev, JsonObject user) {
        JsonObject attrs = user.getAsJsonObject("attributes");
        String grade = attrs == null ? null : str(attrs, "grade");
        return grade == null || !ev.has("gradeCodes") || Store.contains(ev.getAsJsonArray("gradeCodes"), grade);
    }

    /** The events the user's grade may take part in, with the user's registration; paged, optionally by status. */
    static JsonElement list(Request r) throws ApiError {
        JsonObject user = r.user();
        int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
        int count = r.q("count") == null ? 20 : Integer.parseInt(r.q("count"));
        String status = r.q("status");
        JsonArray events = new JsonArray();
        int index = 0;
        for (JsonElement e : r.store.data("events").getAsJsonArray()) {
            JsonObject ev = e.getAsJsonObject();
            if (!visibleTo(ev, user)) continue;
            if (status != null && !status.isEmpty() && !status.equals(status(r.store, ev))) continue;
            if (index++ < offset || events.size() >= count) continue;
            events.add(obj("event", eventJson(r.store, ev), "enrollment", enrolment(r, ev.get("id").getAsInt()),
                    "channel", ev.get("channel")));
        }
        return ok(obj("events", events));
    }

    static JsonElement details(Request r) throws ApiError {
        JsonObject ev = event(r.store, parseId(r.q("promo_event_id")));
        int id = ev.get("id").getAsInt();
        JsonObject d = obj("event", eventJson(r.store, ev), "enrollment", enrolment(r, id));
        if (ev.has("quizProviderId")) {
            d.add("quiz", obj("id", id, "promoEventId", id, "provider", "ext", "providerId", str(ev, "quizProviderId"),
                    "totalQuestions", QuizApi.questions(r.store, str(ev, "testCode")).size(),
                    "extChannelId", ev.has("channel") ? str(ev.getAsJsonObject("channel"), "id") : null));
        } else if (ev.has("examId") || ev.has("testCode")) {
            d.add("test", obj("id", id, "promoEventId", id, "provider", str(ev, "resultSource"),
                    "providerId", ev.has("examId") ? str(ev, "examId") : str(ev, "testCode"),
                    "testMode", ev.has("testMode") ? str(ev, "testMode") : "online"));
        }
        JsonObject attrs = quizData(r.store).getAsJsonObject("attributes");
        d.add("attributes", attrs.has(String.valueOf(id)) ? attrs.get(String.valueOf(id)) : new JsonArray());
        d.add("inputAttributes", quizData(r.store).get("inputAttributes"));
        return ok(d);
    }

    /** Registers the user for an event that has not ended; every mandatory input attribute must be filled. */
    static JsonElement enrol(Request r) throws ApiError {
        int userId = r.user().get("userId").getAsInt();
        JsonObject ev = event(r.store, parseId(r.b("promoEventId")));
        if ("ended".equals(status(r.store, ev))) throw new ApiError(BAD_REQUEST, "Registration for this event has closed");
        JsonObject attrs = r.body.has("attributes") && r.body.get("attributes").isJsonObject()
                ? r.body.getAsJsonObject("attributes") : new JsonObject();
        for (JsonElement e : quizData(r.store).getAsJsonArray("inputAttributes")) {
            JsonObject in = e.getAsJsonObject();
            String v = str(attrs, str(in, "code"));
            if (in.get("isMandatory").getAsBoolean() && (v == null || v.trim().isEmpty())) {
                throw new ApiError(BAD_REQUEST, str(in, "name") + " is required");
            }
        }
        int id = ev.get("id").getAsInt();
        registered(r.store, userId).put(id, obj("promoEventId", id, "userId", userId, "isEnrolled", true,
                "enrollmentDate", System.currentTimeMillis(), "attributes", attrs, "eventType", str(ev, "type")));
        return ok(new com.google.gson.JsonPrimitive("You are registered for " + str(ev, "name")));
    }

    /** The user's latest registration for an event of the given type (its address prefills the form). */
    static JsonElement recent(Request r) throws ApiError {
        int userId = r.user().get("userId").getAsInt();
        JsonObject latest = null;
        for (JsonObject e : registered(r.store, userId).values()) {
            String type = r.q("promo_event_type");
            if (type != null && !type.isEmpty() && !type.equals(str(e, "eventType"))) continue;
            if (latest == null || e.get("enrollmentDate").getAsLong() > latest.get("enrollmentDate").getAsLong()) latest = e;
        }
        return ok(obj("enrollment", latest == null ? null : latest.deepCopy()));
    }

    /** zip, or "zip,country": the address of that zip code (in that country). */
    static JsonElement address(Request r) throws ApiError {
        String[] parts = (r.q("zip") == null ? "" : r.q("zip")).split(",", 2);
        String zip = parts[0].trim(), country = parts.length > 1 ? parts[1].trim() : "";
        for (JsonElement e : quizData(r.store).getAsJsonArray("zips")) {
            JsonObject z = e.getAsJsonObject();
            if (zip.equals(str(z, "zip")) && (country.isEmpty() || country.equalsIgnoreCase(str(z, "country")))) {
                return ok(z.deepCopy());
            }
        }
        throw new ApiError(NOT_FOUND, "No address found for zip code " + zip);
    }

    /** An event's results: ranks by score, a page of them, and the user's own. */
    static JsonElement results(Request r) throws ApiError {
        String resultId = r.q("result_id");
        JsonObject all = quizData(r.store).getAsJsonObject("results");
        if (resultId == null || !all.has(resultId)) throw new ApiError(NOT_FOUND, "Results are not available yet");
        JsonObject res = all.getAsJsonObject(resultId);
        List<JsonObject> students = new ArrayList<>();
        for (JsonElement e : res.getAsJsonArray("students")) students.add(e.getAsJsonObject().deepCopy());
        students.sort((a, b) -> Integer.compare(b.get("score").getAsInt(), a.get("score").getAsInt()));
        int userId = r.user().get("userId").getAsInt();
        int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
        int count = r.q("count") == null ? 20 : Integer.parseInt(r.q("count"));
        JsonArray page = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < students.size(); i++) {
            JsonObject s = students.get(i);
            s.addProperty("rank", i > 0 && students.get(i - 1).get("score").equals(s.get("score"))
                    ? students.get(i - 1).get("rank").getAsInt() : i + 1);
            if (i >= offset && page.size() < count) page.add(s);
            if (s.get("studentId").getAsInt() == userId) mine = s;
        }
        return ok(obj("status", true, "result", obj("id", Integer.parseInt(resultId), "totalMarks", res.get("totalMarks")),
                "studentResults", page, "currentStudentResult", mine));
    }

    static JsonElement banners(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : quizData(r.store).getAsJsonArray("banners")) {
            if (r.q("path") == null || r.q("path").equals(str(e.getAsJsonObject(), "path"))) list.add(e);
        }
        return ok(obj("list", list));
    }

    /** Moodle: a scholarship test's info with its start and review pages on the LMS host. */
    static JsonElement examInfo(Request r) {
        String examId = r.q("examid") != null ? r.q("examid") : r.b("examid");
        for (JsonElement e : quizData(r.store).getAsJsonArray("exams")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "examId").equals(examId)) {
                String page = str(x, "pages");
                return obj("apistatus", true, "id", x.get("id"), "name", str(x, "name"), "intro", str(x, "intro"),
                        "timeopen", (int) (r.store.startedAt / 1000), "starttestUrl", page + "startattempt.php?examid=" + examId,
                        "reviewUrl", page + "review.php?examid=" + examId, "reviewStatus", true,
                        "reattemptUrl", page + "startattempt.php?examid=" + examId + "&reattempt=1", "reattemptStatus", false,
                        "subjects", new JsonArray());
            }
        }
        return null; // not an event's exam: the tests' exam info answers (Backend.lms)
    }

    /** Moodle: a scholarship test's leaderboard, ranked by score (equal scores share a rank), the first "limit" rows. */
    static JsonElement examLeaderboard(Request r) {
        String examId = r.q("examid") != null ? r.q("examid") : r.b("examid");
        String limit = r.q("limit") != null ? r.q("limit") : r.b("limit");
        JsonObject all = quizData(r.store).getAsJsonObject("examResults");
        List<JsonObject> rows = new ArrayList<>();
        if (examId != null && all.has(examId)) {
            for (JsonElement e : all.getAsJsonArray(examId)) rows.add(e.getAsJsonObject().deepCopy());
        }
        rows.sort((a, b) -> Integer.compare(b.get("score").getAsInt(), a.get("score").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size() && (limit == null || i < Integer.parseInt(limit)); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("rank", i > 0 && rows.get(i - 1).get("score").equals(row.get("score"))
                    ? rows.get(i - 1).get("rank").getAsInt() : i + 1);
            list.add(row);
        }
        return obj("apistatus", true, "warnings", "", "list", list);
    }

    private static int parseId(String v) throws ApiError {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "Missing or bad event id");
        }
    }
}
