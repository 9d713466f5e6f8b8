/*
 * Backend stand-in (stubs/backend): learning content of the courses in data/courses.json: a course's
 * subjects, a subject's chapters with the user's progress, a chapter's contents (paged), the
 * details of a video, lecture, document and test content, document pages, bookmarks, resumable
 * classes and materials, and the playback heartbeat (stream check init, poll, session end), which
 * records the position watched. Progress and bookmarks are kept per user for the server's life.
 * Only the courses the user holds an enrolment in are served; an expired one answers -111.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.message;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class ContentApi {
    private static final String V1 = "/service/api/education/course/v1";
    static final int COURSE_EXPIRED = -111, NOT_ENROLLED = -3, NOT_FOUND = -4;

    /** Where a content sits: course, subject, chapter. */
    static final class Place {
        JsonObject course, subject, chapter, content;
    }

    private final Store store;
    TestApi tests;
    /** userId -> contentId -> progress */
    private final Map<Integer, Map<Integer, JsonObject>> progress = new HashMap<>();
    /** streamPollKey -> {userId, contentId} */
    private final Map<String, int[]> streams = new HashMap<>();

    private ContentApi(Store store) {
        this.store = store;
    }

    static void register(Backend b) {
        ContentApi c = new ContentApi(b.store);
        b.route("GET", V1 + "/get/course/subjects", c::subjects);
        b.route("GET", V1 + "/get/subject/chapters", c::chapters);
        b.route("GET", V1 + "/chapter/contents", c::chapterContents);
        b.route("GET", V1 + "/video/content/details", r -> c.details(r, "video"));
        b.route("GET", V1 + "/lecture/content/details", r -> c.details(r, "lecture"));
        b.route("GET", V1 + "/document/content/details", r -> c.details(r, "document"));
        b.route("GET", V1 + "/test/content/details", r -> c.details(r, "test"));
        b.route("GET", V1 + "/document/content/pages", c::documentPage);
        b.route("POST", V1 + "/content/bookmark", r -> c.bookmark(r, true));
        b.route("POST", V1 + "/content/unbookmark", r -> c.bookmark(r, false));
        b.route("GET", V1 + "/user/bookmarked/contents", c::bookmarks);
        b.route("GET", V1 + "/user/resumable/classes", r -> c.resumable(r, "video,lecture"));
        b.route("GET", V1 + "/user/resumable/materials", r -> c.resumable(r, "document"));
        b.route("POST", V1 + "/stream/check/init", c::streamInit);
        b.route("POST", V1 + "/stream/check/poll", r -> c.streamPoll(r, false));
        b.route("POST", V1 + "/stream/check/session/end", r -> c.streamPoll(r, true));
        b.files("/static/docs/", "application/pdf", c::documentFile);
        b.files("/static/video/", "video/mp4", c::streamFile);
        c.tests = TestApi.register(b, c);
    }

    // ---- lookups ----

    /** The app's content type names for the data set's short ones. */
    static String clientType(String type) {
        switch (type) {
            case "video": return "ClientVideoContent";
            case "lecture": return "ClientLectureContent";
            case "document": return "ClientDocumentContent";
            case "test": return "ClientTestContent";
            case "interactive-session": return "ClientInteractiveSessionContent";
            default: return type;
        }
    }

    List<Place> all() {
        List<Place> out = new ArrayList<>();
        for (JsonElement ce : store.data("courses").getAsJsonArray()) {
            for (JsonElement se : ce.getAsJsonObject().getAsJsonArray("subjects")) {
                for (JsonElement he : se.getAsJsonObject().getAsJsonArray("chapters")) {
                    for (JsonElement te : he.getAsJsonObject().getAsJsonArray("contents")) {
                        Place p = new Place();
                        p.course = ce.getAsJsonObject();
                        p.subject = se.getAsJsonObject();
                        p.chapter = he.getAsJsonObject();
                        p.content = te.getAsJsonObject();
                        out.add(p);
                    }
                }
            }
        }
        return out;
    }

    static int id(JsonObject o, String name) {
        return o.getAsJsonObject(name) != null ? o.getAsJsonObject(name).get("id").getAsInt() : o.get(name).getAsInt();
    }

    static int courseId(Place p) {
        return p.course.getAsJsonObject("courseInfo").get("id").getAsInt();
    }

    static int intParam(String v, String name) throws ApiError {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new ApiError(AuthApi.BAD_REQUEST, "Invalid " + name + ": " + v);
        }
    }

    /** Fails unless the user holds an unexpired enrolment in the course. */
    void checkAccess(Request r, int courseId) throws ApiError {
        int userId = r.user().get("userId").getAsInt();
        boolean enrolled = false;
        for (JsonObject e : store.enrolmentsOf(userId)) {
            if (e.get("courseId").getAsInt() != courseId) continue;
            if (e.get("expiryDate").getAsLong() > System.currentTimeMillis()) return;
            enrolled = true;
        }
        if (enrolled) throw new ApiError(COURSE_EXPIRED, "Your access to this course has expired");
        throw new ApiError(NOT_ENROLLED, "You are not enrolled in this course");
    }

    /** The content with this id, after checking the user may see its course. */
    Place content(Request r, String contentId) throws ApiError {
        if (contentId == null) throw new ApiError(AuthApi.BAD_REQUEST, "content_id is required");
        int id = intParam(contentId, "content_id");
        for (Place p : all()) {
            if (p.content.get("contentId").getAsInt() == id) {
                checkAccess(r, courseId(p));
                return p;
            }
        }
        throw new ApiError(NOT_FOUND, "No content " + contentId);
    }

    int userId(Request r) throws ApiError {
        return r.user().get("userId").getAsInt();
    }

    /** The user's progress on a content, created (not started) on first use. */
    JsonObject progressOf(int userId, Place p) {
        int contentId = p.content.get("contentId").getAsInt();
        return progress.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(contentId, k -> {
            String type = str(p.content, "type");
            JsonObject data = obj("type", type);
            if ("document".equals(type)) {
                data.addProperty("numOfPages", p.content.get("numOfPages").getAsInt());
                data.addProperty("currentPage", 0);
            } else if ("video".equals(type) || "lecture".equals(type)) {
                data.addProperty("timeWatchedInSec", 0);
                data.addProperty("lastPositionInSec", 0);
                data.addProperty("isCompleted", false);
            }
            boolean taken = "test".equals(type) && !tests.attemptsOf(userId, str(p.content, "testCode")).isEmpty();
            if ("test".equals(type)) {
                data.addProperty("status", taken ? "completed" : "not_started");
                data.addProperty("isCompleted", taken);
            }
            return obj("userId", userId, "courseId", courseId(p), "subjectId", p.subject.get("id").getAsInt(),
                    "chapterId", p.chapter.get("id").getAsInt(), "contentId", contentId,
                    "contentType", clientType(type), "status", taken ? "completed" : "not_started", "percentCompleted", taken ? 100 : 0,
                    "showProgress", true, "isBookmarked", false, "lastActivityDate", 0, "contentData", data);
        });
    }

    /** A content as the app's lists show it. */
    static JsonObject item(Place p) {
        JsonObject c = p.content.deepCopy();
        c.addProperty("type", clientType(str(p.content, "type")));
        c.addProperty("chapterId", p.chapter.get("id").getAsInt());
        c.addProperty("chapterName", str(p.chapter, "name"));
        c.addProperty("subjectId", p.subject.get("id").getAsInt());
        c.remove("pages");
        c.remove("streamUrl");
        if (c.has("durationInMin") && !c.has("durationInSec")) c.addProperty("durationInSec", c.get("durationInMin").getAsInt() * 60);
        if ("test".equals(str(p.content, "type"))) {
            c.addProperty("provider", TestApi.PROVIDER);
            c.addProperty("providerId", String.valueOf(p.content.get("contentId").getAsInt()));
        }
        return c;
    }

    /** A content as the user's lists show it: a test carries its event with the user's status. */
    JsonObject itemFor(int userId, Place p) {
        JsonObject c = item(p);
        if ("test".equals(str(p.content, "type"))) {
            c.add("event", obj("id", p.content.get("contentId"), "name", p.content.get("name"), "eventType", "test",
                    "status", str(progressOf(userId, p), "status")));
        }
        return c;
    }

    // ---- subjects, chapters, contents ----

    JsonElement subjects(Request r) throws ApiError {
        String courseId = r.q("course_id");
        if (courseId == null || courseId.isEmpty()) throw new ApiError(AuthApi.BAD_REQUEST, "course_id is required");
        JsonObject course = store.course(intParam(courseId, "course_id"));
        if (course == null) throw new ApiError(NOT_FOUND, "No course " + courseId);
        checkAccess(r, intParam(courseId, "course_id"));
        JsonArray subjects = new JsonArray();
        int seq = 1;
        for (JsonElement e : course.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            subjects.add(obj("id", s.get("id"), "code", s.get("code"), "name", s.get("name"), "iconUrl", s.get("iconUrl"),
                    "seqNo", seq++, "courseId", course.getAsJsonObject("courseInfo").get("id"), "masterSubjectCode", s.get("code")));
        }
        return ok(obj("course", course.getAsJsonObject("courseInfo"), "subjects", subjects));
    }

    JsonElement chapters(Request r) throws ApiError {
        String subjectId = r.q("subject_id");
        if (subjectId == null) throw new ApiError(AuthApi.BAD_REQUEST, "subject_id is required");
        int sid = intParam(subjectId, "subject_id");
        JsonObject course = null, subject = null;
        for (JsonElement ce : store.data("courses").getAsJsonArray()) {
            for (JsonElement se : ce.getAsJsonObject().getAsJsonArray("subjects")) {
                if (se.getAsJsonObject().get("id").getAsInt() == sid) {
                    course = ce.getAsJsonObject();
                    subject = se.getAsJsonObject();
                }
            }
        }
        if (subject == null) throw new ApiError(NOT_FOUND, "No subject " + subjectId);
        JsonObject info = course.getAsJsonObject("courseInfo");
        checkAccess(r, info.get("id").getAsInt());
        int userId = userId(r);
        JsonArray chapters = new JsonArray(), chaptersProgress = new JsonArray();
        int seq = 1, completed = 0;
        double sum = 0;
        for (JsonElement he : subject.getAsJsonArray("chapters")) {
            JsonObject h = he.getAsJsonObject();
            Map<String, Integer> counts = new HashMap<>();
            double pct = 0;
            int videos = 0, tests = 0;
            JsonArray contents = h.getAsJsonArray("contents");
            for (JsonElement te : contents) {
                Place p = new Place();
                p.course = course;
                p.subject = subject;
                p.chapter = h;
                p.content = te.getAsJsonObject();
                counts.merge(str(p.content, "type"), 1, Integer::sum);
                JsonObject pr = progressOf(userId, p);
                pct += pr.get("percentCompleted").getAsDouble();
                boolean done = "completed".equals(str(pr, "status"));
                if (done && "video".equals(str(p.content, "type"))) videos++;
                if (done && "test".equals(str(p.content, "type"))) tests++;
            }
            pct = contents.size() == 0 ? 0 : pct / contents.size();
            sum += pct;
            if (pct >= 100) completed++;
            chapters.add(obj("id", h.get("id"), "title", h.get("name"), "code", "CH" + h.get("id").getAsInt(), "seqNo", seq++,
                    "subjectId", sid, "status", "active", "stats", obj("chapterId", h.get("id"), "contentCount", contents.size(),
                            "videoCount", counts.getOrDefault("video", 0), "lectureCount", counts.getOrDefault("lecture", 0),
                            "documentCount", counts.getOrDefault("document", 0), "testCount", counts.getOrDefault("test", 0),
                            "interactiveSessionCount", counts.getOrDefault("interactive-session", 0), "topicCount", 0)));
            chaptersProgress.add(obj("courseId", info.get("id"), "chapterId", h.get("id"), "subjectId", sid, "userId", userId,
                    "percentCompleted", pct, "status", pct >= 100 ? "completed" : pct > 0 ? "in_progress" : "not_started",
                    "showProgress", true, "videosWatched", videos, "testsTaken", tests));
        }
        int n = subject.getAsJsonArray("chapters").size();
        JsonObject progressObj = obj("subjectId", sid, "userId", userId, "percentCompleted", n == 0 ? 0 : sum / n,
                "chaptersCompleted", completed, "status", completed == n && n > 0 ? "completed" : "in_progress",
                "showProgress", true, "chaptersProgress", chaptersProgress);
        return ok(obj("chapters", chapters, "subject", obj("id", sid, "name", subject.get("name"), "code", subject.get("code"),
                        "courseId", info.get("id")),
                "course", obj("id", info.get("id"), "name", info.get("name"), "courseName", info.get("name"),
                        "maxStudents", info.getAsJsonObject("info").get("maxStudents"), "isPersonalized", false),
                "progress", progressObj));
    }

    JsonElement chapterContents(Request r) throws ApiError {
        String chapterId = r.q("chapter_id");
        if (chapterId == null) throw new ApiError(AuthApi.BAD_REQUEST, "chapter_id is required");
        int hid = intParam(chapterId, "chapter_id");
        int offset = r.q("offset") == null ? 0 : intParam(r.q("offset"), "offset");
        int count = r.q("count") == null ? 10 : intParam(r.q("count"), "count");
        List<Place> places = new ArrayList<>();
        for (Place p : all()) if (p.chapter.get("id").getAsInt() == hid) places.add(p);
        if (places.isEmpty()) throw new ApiError(NOT_FOUND, "No chapter " + chapterId);
        checkAccess(r, courseId(places.get(0)));
        int userId = userId(r);
        JsonArray contents = new JsonArray(), contentsProgress = new JsonArray();
        double sum = 0;
        for (int i = 0; i < places.size(); i++) {
            JsonObject pr = progressOf(userId, places.get(i));
            sum += pr.get("percentCompleted").getAsDouble();
            if (i < offset || i >= offset + count) continue;
            contents.add(itemFor(userId, places.get(i)));
            contentsProgress.add(pr);
        }
        // a page past the end is an error, as the app expects ("No chapter contents found")
        if (contents.size() == 0) throw new ApiError(AuthApi.BAD_REQUEST, "No chapter contents found");
        Place first = places.get(0);
        double pct = sum / places.size();
        return ok(obj("id", hid, "name", first.chapter.get("name"), "code", "CH" + hid, "subjectName", first.subject.get("name"),
                "status", "active", "contents", contents, "lastIndex", Math.min(places.size(), offset + count),
                "progress", obj("chapterId", hid, "userId", userId, "percentCompleted", pct, "showProgress", true,
                        "status", pct >= 100 ? "completed" : pct > 0 ? "in_progress" : "not_started", "contentsProgress", contentsProgress)));
    }

    // ---- details ----

    JsonElement details(Request r, String type) throws ApiError {
        Place p = content(r, r.q("content_id"));
        if (!type.equals(str(p.content, "type"))) throw new ApiError(NOT_FOUND, "Content " + r.q("content_id") + " is not a " + type);
        JsonObject pr = progressOf(userId(r), p);
        JsonObject c = item(p);
        switch (type) {
            case "video":
            case "lecture": {
                String url = str(p.content, "streamUrl");
                JsonArray streams = new JsonArray();
                streams.add(obj("url", url, "streamType", url.endsWith(".m3u8") ? "hls" : "mp4", "isDefault", true, "isTrailer", false,
                        "attributes", obj("mimeType", url.endsWith(".m3u8") ? "application/x-mpegURL" : "video/mp4")));
                if (type.equals("video")) {
                    c.addProperty("videoContentId", p.content.get("contentId").getAsInt());
                    return ok(obj("videoContent", c, "streamInfo", streams, "userProgress", pr));
                }
                c.addProperty("id", p.content.get("contentId").getAsInt());
                // a lecture's event: the calendar's, status by the clock; else a recorded one, ended
                JsonObject event = CalendarApi.eventOf(store, p.content.get("contentId").getAsInt());
                if (event == null) event = obj("status", "completed", "scheduledStartTime", 0, "scheduledEndTime", 0);
                // a running lecture is a live "stream"; else a "video" with its catch-up stream, the same as its video stream
                JsonObject info = "started".equals(str(event, "status"))
                        ? obj("content", c, "lectureStatus", "stream", "event", event, "liveStream", obj("streams", streams))
                        : obj("content", c, "lectureStatus", "video", "event", event,
                                "videoStream", obj("streams", streams), "catchupStream", obj("streams", streams));
                return ok(obj("lectureStreamInfo", info, "userProgress", pr));
            }
            case "document": {
                int page = Math.max(1, pr.getAsJsonObject("contentData").get("currentPage").getAsInt());
                return ok(obj("documentContent", document(p), "documentPage", page(p, page), "type", "ClientDocumentContent", "userProgress", pr));
            }
            default: {
                return ok(obj("testContent", TestApi.testContent(p), "userProgress", pr, "event", null));
            }
        }
    }

    /** A document as its details and pages describe it; its file is named under the "coursecontent" resource profile. */
    static JsonObject document(Place p) {
        JsonObject c = item(p);
        c.addProperty("documentCode", "D" + p.content.get("contentId").getAsInt());
        c.addProperty("numPages", p.content.get("numOfPages").getAsInt());
        c.addProperty("isDownloadable", true);
        c.addProperty("fileType", "pdf");
        c.addProperty("fileUrl", "coursecontent," + str(p.content, "fileUrl"));
        c.addProperty("displayOrientation", "portrait");
        c.addProperty("docContentId", p.content.get("contentId").getAsInt());
        return c;
    }

    /** A page's image, at the "coursecontent" resource profile's address. */
    JsonObject page(Place p, int pageNo) {
        String prefix = "";
        for (JsonElement e : store.data("config").getAsJsonObject().getAsJsonArray("resourceProfiles")) {
            if ("coursecontent".equals(str(e.getAsJsonObject(), "code"))) prefix = str(e.getAsJsonObject(), "urlPrefix");
        }
        return obj("pageNo", pageNo, "url", prefix + p.content.getAsJsonArray("pages").get(pageNo - 1).getAsString());
    }

    /** A document's PDF file (its fileUrl below the "coursecontent" prefix): one page per page of the document. */
    byte[] documentFile(String path) {
        for (Place p : all()) {
            if (!"document".equals(str(p.content, "type")) || !("docs/" + path).equals(str(p.content, "fileUrl"))) continue;
            int pages = p.content.get("numOfPages").getAsInt();
            List<String> objs = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
            objs.add("<< /Type /Catalog /Pages 2 0 R >>");
            objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
            objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int i = 1; i <= pages; i++) {
                String text = (str(p.content, "name") + " - page " + i + " of " + pages).replaceAll("[()\\\\]", "");
                String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
                objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                        + (5 + 2 * (i - 1)) + " 0 R >>");
                objs.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
            }
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < objs.size(); i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(start).append("\n%%EOF\n");
            return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** One page of a document; reading it moves the user's progress on. */
    JsonElement documentPage(Request r) throws ApiError {
        Place p = content(r, r.q("content_id"));
        if (!"document".equals(str(p.content, "type"))) throw new ApiError(NOT_FOUND, "Content " + r.q("content_id") + " is not a document");
        int pages = p.content.get("numOfPages").getAsInt();
        // no page yet (0, as an unread document's progress has it) is the first page
        int pageNo = r.q("page_no") == null ? 1 : Math.max(1, intParam(r.q("page_no"), "page_no"));
        if (pageNo < 1 || pageNo > pages) throw new ApiError(AuthApi.BAD_REQUEST, "Page " + pageNo + " is out of range 1-" + pages);
        JsonObject pr = progressOf(userId(r), p);
        JsonObject data = pr.getAsJsonObject("contentData");
        int read = Math.max(pageNo, data.get("currentPage").getAsInt());
        data.addProperty("currentPage", pageNo);
        pr.addProperty("percentCompleted", 100.0 * read / pages);
        pr.addProperty("status", read == pages ? "completed" : "in_progress");
        pr.addProperty("lastActivityDate", System.currentTimeMillis());
        return ok(obj("documentPage", page(p, pageNo), "documentContent", document(p), "type", "ClientDocumentContent"));
    }

    /**
     * A video's or lecture's stream (its streamUrl below /static/video/), or a calendar session's recording: an MP4 of
     * silence, one track of 16-bit PCM ("sowt") at 8 kHz, as long as the content but at most 10 s.
     */
    byte[] streamFile(String path) {
        int seconds = -1;
        for (Place p : all()) {
            if (String.valueOf(str(p.content, "streamUrl")).endsWith("/static/video/" + path)) seconds = p.content.get("durationInSec").getAsInt();
        }
        for (JsonElement e : store.data("calendar").getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (String.valueOf(str(entry, "recordingUrl")).endsWith("/static/video/" + path)) seconds = entry.get("durationInMin").getAsInt() * 60;
        }
        if (seconds >= 0) {
            int rate = 8000, n = rate * Math.min(10, seconds);
            byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
            byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isommp41".getBytes(StandardCharsets.US_ASCII));
            byte[] moov = null;
            for (int offset = 0, pass = 0; pass < 2; pass++, offset = ftyp.length + moov.length + 8) {
                byte[] sowt = box("sowt", shorts(0, 0, 0, 1, 0, 0, 0, 0, 1, 16, 0, 0), ints(rate << 16));
                byte[] stbl = box("stbl", box("stsd", ints(0, 1), sowt), box("stts", ints(0, 1, n, 1)), box("stsc", ints(0, 1, 1, n, 1)),
                        box("stsz", ints(0, 2, n)), box("stco", ints(0, 1, offset)));
                byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, rate, n), shorts(0x55c4, 0)),
                        box("hdlr", ints(0, 0), "soun".getBytes(StandardCharsets.US_ASCII), ints(0, 0, 0), new byte[1]), box("minf", stbl));
                moov = box("moov", box("mvhd", ints(0, 0, 0, rate, n, 0x10000), shorts(0x100, 0), ints(0, 0), matrix, ints(0, 0, 0, 0, 0, 0), ints(2)),
                        box("trak", box("tkhd", ints(7, 0, 0, 1, 0, n, 0, 0), shorts(0, 0, 0x100, 0), matrix, ints(0, 0)), mdia));
            }
            return box("", ftyp, moov, box("mdat", new byte[2 * n]));
        }
        return null;
    }

    /** An MP4 box of that type holding the parts in turn; type "" joins the parts without a box. */
    static byte[] box(String type, byte[]... parts) {
        int size = type.isEmpty() ? 0 : 8;
        for (byte[] x : parts) size += x.length;
        ByteBuffer b = ByteBuffer.allocate(size);
        if (!type.isEmpty()) b.putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] x : parts) b.put(x);
        return b.array();
    }

    static byte[] ints(int... v) {
        ByteBuffer b = ByteBuffer.allocate(4 * v.length);
        for (int x : v) b.putInt(x);
        return b.array();
    }

    static byte[] shorts(int... v) {
        ByteBuffer b = ByteBuffer.allocate(2 * v.length);
        for (int x : v) b.putShort((short) x);
        return b.array();
    }

    // ---- bookmarks ----

    JsonElement bookmark(Request r, boolean on) throws ApiError {
        Place p = content(r, r.b("content_id"));
        JsonObject pr = progressOf(userId(r), p);
        if (pr.get("isBookmarked").getAsBoolean() == on) {
            throw new ApiError(AuthApi.BAD_REQUEST, on ? "Content is already bookmarked" : "Content is not bookmarked");
        }
        pr.addProperty("isBookmarked", on);
        pr.addProperty("bookmarkTimeInMillis", on ? System.currentTimeMillis() : 0);
        return message(on ? "Bookmarked successfully" : "Bookmark removed successfully");
    }

    /** The user's bookmarked contents, latest first, in active courses. */
    JsonElement bookmarks(Request r) throws ApiError {
        int userId = userId(r);
        int offset = r.q("offset") == null ? 0 : intParam(r.q("offset"), "offset");
        int count = r.q("count") == null ? 10 : intParam(r.q("count"), "count");
        List<Place> marked = new ArrayList<>();
        for (Place p : all()) {
            Map<Integer, JsonObject> mine = progress.get(userId);
            JsonObject pr = mine == null ? null : mine.get(p.content.get("contentId").getAsInt());
            if (pr != null && pr.get("isBookmarked").getAsBoolean()) marked.add(p);
        }
        marked.sort((a, b) -> Long.compare(progressOf(userId, b).get("bookmarkTimeInMillis").getAsLong(),
                progressOf(userId, a).get("bookmarkTimeInMillis").getAsLong()));
        JsonArray contents = new JsonArray(), prog = new JsonArray();
        for (int i = offset; i < Math.min(marked.size(), offset + count); i++) {
            contents.add(itemFor(userId, marked.get(i)));
            prog.add(progressOf(userId, marked.get(i)));
        }
        if (contents.size() == 0) throw new ApiError(AuthApi.BAD_REQUEST, "No bookmarked contents found");
        return ok(obj("contents", contents, "progress", prog, "lastIndex", Math.min(marked.size(), offset + count)));
    }

    // ---- continue learning ----

    /** Started, unfinished contents of the course, of the asked types (else the family's), latest first. */
    JsonElement resumable(Request r, String defaultTypes) throws ApiError {
        int userId = userId(r);
        String courseId = r.q("course_id");
        if (courseId != null && !courseId.isEmpty()) checkAccess(r, intParam(courseId, "course_id"));
        String types = r.q("content_types") != null && !r.q("content_types").isEmpty() ? r.q("content_types") : defaultTypes;
        int offset = r.q("offset") == null ? 0 : intParam(r.q("offset"), "offset");
        int count = r.q("count") == null ? 10 : intParam(r.q("count"), "count");
        List<Place> started = new ArrayList<>();
        Map<Integer, JsonObject> mine = progress.getOrDefault(userId, new HashMap<>());
        for (Place p : all()) {
            if (courseId != null && !courseId.isEmpty() && courseId(p) != intParam(courseId, "course_id")) continue;
            String type = str(p.content, "type");
            if (!types.contains(type) && !types.contains(clientType(type))) continue;
            JsonObject pr = mine.get(p.content.get("contentId").getAsInt());
            if (pr != null && "in_progress".equals(str(pr, "status"))) started.add(p);
        }
        started.sort((a, b) -> Long.compare(mine.get(b.content.get("contentId").getAsInt()).get("lastActivityDate").getAsLong(),
                mine.get(a.content.get("contentId").getAsInt()).get("lastActivityDate").getAsLong()));
        JsonArray contents = new JsonArray(), prog = new JsonArray();
        for (int i = offset; i < Math.min(started.size(), offset + count); i++) {
            JsonObject c = itemFor(userId, started.get(i));
            c.addProperty("id", c.get("contentId").getAsInt());
            contents.add(c);
            prog.add(progressOf(userId, started.get(i)));
        }
        if (contents.size() == 0) throw new ApiError(AuthApi.BAD_REQUEST, "No contents found");
        return ok(obj("contents", contents, "progress", prog, "lastIndex", Math.min(started.size(), offset + count)));
    }

    // ---- playback heartbeat ----

    JsonElement streamInit(Request r) throws ApiError {
        Place p = content(r, r.b("contentId"));
        String key = UUID.randomUUID().toString();
        streams.put(key, new int[]{userId(r), p.content.get("contentId").getAsInt()});
        JsonObject pr = progressOf(userId(r), p);
        pr.addProperty("lastActivityDate", System.currentTimeMillis());
        if ("not_started".equals(str(pr, "status"))) pr.addProperty("status", "in_progress");
        return ok(obj("streamPollKey", key, "pollIntervalInMillis", 5000));
    }

    /** A poll (or the session's end) records the player's position; the key must be one init gave. */
    JsonElement streamPoll(Request r, boolean end) throws ApiError {
        int[] s = streams.get(r.b("streamPollKey"));
        if (s == null || s[0] != userId(r)) throw new ApiError(AuthApi.BAD_REQUEST, "Unknown stream poll key");
        Place p = content(r, String.valueOf(s[1]));
        JsonObject pr = progressOf(s[0], p);
        JsonObject data = pr.getAsJsonObject("contentData");
        long pos = r.b("cursorPositionInSec") == null ? 0 : (long) Double.parseDouble(r.b("cursorPositionInSec"));
        int duration = p.content.has("durationInSec") ? p.content.get("durationInSec").getAsInt() : 0;
        data.addProperty("lastPositionInSec", pos);
        // a session's recording has no time watched yet: its first poll starts it
        data.addProperty("timeWatchedInSec", Math.max(pos, data.has("timeWatchedInSec") ? data.get("timeWatchedInSec").getAsLong() : 0));
        double pct = duration == 0 ? 0 : Math.min(100.0, 100.0 * data.get("timeWatchedInSec").getAsLong() / duration);
        pr.addProperty("percentCompleted", pct);
        pr.addProperty("status", pct >= 100 ? "completed" : "in_progress");
        data.addProperty("isCompleted", pct >= 100);
        pr.addProperty("lastActivityDate", System.currentTimeMillis());
        if (end) streams.remove(r.b("streamPollKey"));
        return ok(obj("message", end ? "Stream session ended" : "Poll recorded"));
    }
}
