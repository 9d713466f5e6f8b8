/*
 * Backend stand-in (stubs/backend): the course calendar and its live sessions. Calendar entries come
 * from data/calendar.json ("startInHours" from the server's start, "durationInMin"), joined with the
 * course, subject, chapter and content of data/courses.json; an entry's status follows the clock
 * (not-started, started, completed). Only courses the user is enrolled in are served.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class CalendarApi {
    private static final String C = "/service/api/education/course/v1";
    /** The calendar's hours count from here. */
    private static final long ANCHOR = System.currentTimeMillis();

    static void register(Backend b) {
        b.route("GET", C + "/get/courses/events", CalendarApi::events);
        b.route("GET", C + "/interactive/session/zoom/details", CalendarApi::zoomDetails);
    }

    /** Events of the course between start_time and end_time (ms), paged by offset and count. */
    static JsonElement events(Request r) throws ApiError {
        JsonObject course = enrolledCourse(r, r.q("courseId"));
        long from = num(r.q("start_time"), Long.MIN_VALUE), to = num(r.q("end_time"), Long.MAX_VALUE);
        int offset = (int) num(r.q("offset"), 0), count = (int) num(r.q("count"), 25);
        int courseId = course.getAsJsonObject("courseInfo").get("id").getAsInt();
        JsonArray events = new JsonArray();
        int seen = 0;
        for (JsonElement e : r.store.data("calendar").getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("courseId").getAsInt() != courseId) continue;
            long start = start(entry), end = start + entry.get("durationInMin").getAsLong() * 60_000L;
            if (start < from || start > to) continue;
            if (seen++ < offset || events.size() >= count) continue;
            events.add(event(course, entry, start, end));
        }
        JsonObject info = course.getAsJsonObject("courseInfo");
        return ok(obj("courseId", courseId, "code", str(info, "code"), "name", str(info, "name"), "type", "course",
                "startTime", from, "endTime", to, "events", events, "contentsProgress", new JsonArray()));
    }

    /** The Zoom meeting of a calendar session: join URL while it runs, its recording once it has ended. */
    static JsonElement zoomDetails(Request r) throws ApiError {
        String contentId = r.q("content_id");
        for (JsonElement e : r.store.data("calendar").getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (!String.valueOf(entry.get("contentId").getAsLong()).equals(contentId) || !"zoom".equals(str(entry, "provider"))) continue;
            if (r.q("meeting_code") != null && !r.q("meeting_code").equals(str(entry, "meetingCode"))) continue;
            enrolledCourse(r, str(entry, "courseId"));
            long start = start(entry), end = start + entry.get("durationInMin").getAsLong() * 60_000L;
            String status = status(start, end);
            JsonObject meeting = obj("meetingId", str(entry, "meetingCode"), "startTime", start, "endTime", end,
                    "status", status, "joinUrl", "completed".equals(status) ? null
                            : "https://zoom.example/j/" + str(entry, "meetingCode"));
            JsonObject res = obj("meetingInfo", meeting);
            if ("completed".equals(status) && str(entry, "recordingUrl") != null) {
                res.add("videoStream", obj("streams", arr(obj("streamType", "hls", "url", str(entry, "recordingUrl")))));
            }
            return obj("status", true, "response", res);
        }
        throw new ApiError(AuthApi.BAD_REQUEST, "No Zoom meeting for content " + contentId);
    }

    static JsonObject event(JsonObject course, JsonObject entry, long start, long end) {
        JsonObject info = course.getAsJsonObject("courseInfo"), subject = null, chapter = null, content = null;
        for (JsonElement s : course.getAsJsonArray("subjects")) {
            for (JsonElement ch : s.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement c : ch.getAsJsonObject().getAsJsonArray("contents")) {
                    if (c.getAsJsonObject().get("contentId").getAsLong() == entry.get("contentId").getAsLong()) {
                        subject = s.getAsJsonObject();
                        chapter = ch.getAsJsonObject();
                        content = c.getAsJsonObject();
                    }
                }
            }
        }
        JsonObject teacher = obj("id", Math.abs(str(entry, "teacher").hashCode() % 1000), "name", str(entry, "teacher"));
        JsonObject c = obj("contentId", entry.get("contentId"), "name", str(entry, "name"), "type", str(entry, "type"),
                "provider", str(entry, "provider"), "providerId", str(entry, "meetingCode"),
                "subjectId", subject == null ? null : subject.get("id"), "chapterId", chapter == null ? null : chapter.get("id"),
                "chapterName", chapter == null ? null : str(chapter, "name"), "teacher", teacher,
                "durationInMin", entry.get("durationInMin"), "durationInSec", entry.get("durationInMin").getAsInt() * 60);
        if (content != null) {
            for (String k : new String[]{"lectureCode", "interactiveSessionCode", "testType", "totalQuestions"}) {
                if (content.has(k)) c.add(k, content.get(k));
            }
        }
        return obj("id", entry.get("id"), "name", str(entry, "name"), "eventType", str(entry, "type"),
                "status", status(start, end), "scheduledStartTime", start, "scheduledEndTime", end,
                "isPersonalized", false, "content", c,
                "chapter", chapter == null ? null : obj("id", chapter.get("id"), "title", str(chapter, "name")),
                "subject", subject == null ? null : obj("id", subject.get("id"), "name", str(subject, "name"), "code", str(subject, "code")),
                "course", obj("id", info.get("id"), "courseName", str(info, "name"), "isPersonalized", false,
                        "maxStudents", info.getAsJsonObject("info").get("maxStudents")));
    }

    /** A content's scheduled event, its status by the clock, or null when the calendar has none. */
    static JsonObject eventOf(Store store, int contentId) {
        for (JsonElement e : store.data("calendar").getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("contentId").getAsInt() != contentId) continue;
            long start = start(entry);
            return event(store.course(entry.get("courseId").getAsInt()), entry, start, start + entry.get("durationInMin").getAsLong() * 60_000L);
        }
        return null;
    }

    /** The course, when the signed-in user holds an unexpired enrolment in it. */
    static JsonObject enrolledCourse(Request r, String courseId) throws ApiError {
        int userId = r.user().get("userId").getAsInt();
        long now = System.currentTimeMillis();
        for (JsonObject e : r.store.enrolmentsOf(userId)) {
            if (String.valueOf(e.get("courseId").getAsInt()).equals(courseId) && e.get("expiryDate").getAsLong() > now) {
                return r.store.course(e.get("courseId").getAsInt());
            }
        }
        throw new ApiError(AuthApi.BAD_REQUEST, "You are not enrolled in course " + courseId);
    }

    static long start(JsonObject entry) {
        return ANCHOR + (long) (entry.get("startInHours").getAsDouble() * 3_600_000L);
    }

    static String status(long start, long end) {
        long now = System.currentTimeMillis();
        return now < start ? "not-started" : now < end ? "started" : "completed";
    }

    static long num(String v, long dflt) {
        try {
            return v == null ? dflt : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) a.add(i);
        return a;
    }
}
