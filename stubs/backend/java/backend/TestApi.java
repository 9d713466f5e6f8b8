/*
 * Backend stand-in (stubs/backend): the course's tests and their LMS (Moodle) side. The main API
 * lists a course's tests (filter/course/tests, course/tests) with the user's status; the LMS host's
 * web-service functions give a test's exam info with its start/review/reattempt pages, the user's
 * attempts, the user's report of an attempt, the subject levels report and the leaderboard. Tests
 * and their questions come from data/tests.json; attempts start from data/attempts.json (answers
 * given as option indexes, -1 = unanswered) and are scored here: marksPerQuestion for a right
 * answer, minus negativeMarks for a wrong one. A test's exam id (Moodle quiz id) is its content id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;
import backend.ContentApi.Place;

final class TestApi {
    static final String PROVIDER = "moodle";
    private static final String V1 = "/service/api/education/course/v1";

    private final ContentApi content;
    private final Store store;
    private final String lmsBase;
    /** Finished attempts: {userId, testCode, answers, timestart, timefinish, attemptid}. */
    private final List<JsonObject> attempts = new ArrayList<>();

    private TestApi(Backend b, ContentApi content) {
        this.content = content;
        this.store = b.store;
        this.lmsBase = b.baseUrl() + "/lms";
        long now = System.currentTimeMillis() / 1000;
        int id = 1;
        for (JsonElement e : store.data("attempts").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            long start = now - a.get("startedDaysAgo").getAsLong() * 86400;
            a.addProperty("timestart", start);
            a.addProperty("timefinish", start + a.get("minutesTaken").getAsLong() * 60);
            a.addProperty("attemptid", id++);
            attempts.add(a);
        }
    }

    static TestApi register(Backend b, ContentApi content) {
        TestApi t = new TestApi(b, content);
        b.route("POST", V1 + "/filter/course/tests", t::courseTests);
        b.route("GET", V1 + "/course/tests", t::courseTests);
        b.lms("local_exam_get_examinfo_itsurls", t::examInfo);
        b.lms("local_exam_get_user_attempts", t::userAttempts);
        b.lms("local_quizanalytics_user_testreport", t::userReport);
        b.lms("local_quizanalytics_levels_testreport", t::levelsReport);
        b.lms("local_quizanalytics_leaderboard", t::leaderboard);
        return t;
    }

    /** A test content as the test APIs describe it. */
    static JsonObject testContent(Place p) {
        JsonObject c = p.content;
        return obj("id", c.get("contentId"), "contentId", c.get("contentId"), "name", c.get("name"), "provider", PROVIDER,
                "providerId", String.valueOf(c.get("contentId").getAsInt()), "testMode", "online", "testType", c.get("testType"),
                "quizCode", c.get("testCode"), "subjectId", p.subject.get("id"), "totalQuestions", c.get("totalQuestions"),
                "durationInMin", c.get("durationInMin"), "durationInSec", c.get("durationInMin").getAsInt() * 60,
                "info", obj("selfTag", c.get("testType"), "subType", c.get("testType"), "activeFrom", 0));
    }

    JsonObject testData(String testCode) throws ApiError {
        for (JsonElement e : store.data("tests").getAsJsonArray()) {
            if (testCode.equals(str(e.getAsJsonObject(), "testCode"))) return e.getAsJsonObject();
        }
        throw new ApiError(ContentApi.NOT_FOUND, "No test " + testCode);
    }

    List<JsonObject> attemptsOf(int userId, String testCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : attempts) {
            if (a.get("userId").getAsInt() == userId && testCode.equals(str(a, "testCode"))) out.add(a);
        }
        return out;
    }

    // ---- main API: the course's tests ----

    /** The course's tests with the user's status, filtered by status, type and subject, one page. */
    JsonElement courseTests(Request r) throws ApiError {
        String cid = r.q("course_id") != null ? r.q("course_id") : r.b("courseId");
        if (cid == null) throw new ApiError(AuthApi.BAD_REQUEST, "courseId is required");
        int courseId = ContentApi.intParam(cid, "courseId");
        JsonObject course = store.course(courseId);
        if (course == null) throw new ApiError(ContentApi.NOT_FOUND, "No course " + cid);
        content.checkAccess(r, courseId);
        int userId = r.user().get("userId").getAsInt();
        JsonArray statusF = r.body.getAsJsonArray("testStatus"), typeF = r.body.getAsJsonArray("testType"),
                subjectF = r.body.getAsJsonArray("subjects");
        // a test is shared with the user when the enrolment starts
        long shared = 0;
        for (JsonObject e : store.enrolmentsOf(userId)) if (e.get("courseId").getAsInt() == courseId) shared = e.get("startDate").getAsLong();
        List<JsonObject> items = new ArrayList<>();
        for (Place p : content.all()) {
            if (ContentApi.courseId(p) != courseId || !"test".equals(str(p.content, "type"))) continue;
            String status = attemptsOf(userId, str(p.content, "testCode")).isEmpty() ? "not_started" : "completed";
            if (statusF != null && statusF.size() > 0 && !Store.contains(statusF, status)) continue;
            if (typeF != null && typeF.size() > 0 && !Store.contains(typeF, str(p.content, "testType"))) continue;
            if (subjectF != null && subjectF.size() > 0 && !Store.contains(subjectF, str(p.subject, "name"))
                    && !Store.contains(subjectF, String.valueOf(p.subject.get("id").getAsInt()))) continue;
            JsonObject progress = content.progressOf(userId, p);
            items.add(obj("test", testContent(p), "isBookmarked", progress.get("isBookmarked"),
                    "event", obj("id", p.content.get("contentId"), "name", p.content.get("name"), "eventType", "test", "status", status,
                            "scheduledStartTime", shared),
                    "progress", obj("status", status, "percentCompleted", "completed".equals(status) ? 100 : 0, "showPercent", false)));
        }
        if ("desc".equalsIgnoreCase(r.b("sortOrder"))) items.sort(Comparator.comparing((JsonObject o) -> o.getAsJsonObject("test").get("id").getAsInt()).reversed());
        int pageNo = r.b("pageNo") == null ? 0 : ContentApi.intParam(r.b("pageNo"), "pageNo");
        int pageSize = r.b("pageSize") == null ? items.size() : ContentApi.intParam(r.b("pageSize"), "pageSize");
        JsonArray page = new JsonArray();
        for (int i = pageNo * pageSize; i < Math.min(items.size(), (pageNo + 1) * pageSize); i++) page.add(items.get(i));
        JsonObject info = course.getAsJsonObject("courseInfo");
        return ok(obj("course", obj("id", courseId, "name", info.get("name"), "courseName", info.get("name"), "isPersonalized", false),
                "eventTests", page));
    }

    // ---- LMS host ----

    /** The LMS user: the session the app's LMS client sends. */
    int lmsUser(Request r) throws ApiError {
        r.session = store.checkSession(r.sessionId);
        return r.user().get("userId").getAsInt();
    }

    /** The test of an exam (= content) id that the user may take. */
    Place exam(Request r, String id) throws ApiError {
        if (id == null) throw new ApiError(AuthApi.BAD_REQUEST, "examid is required");
        Place p = content.content(r, id);
        if (!"test".equals(str(p.content, "type"))) throw new ApiError(ContentApi.NOT_FOUND, "Content " + id + " is not a test");
        return p;
    }

    static JsonObject warning(String text) {
        return obj("apistatus", false, "warnings", text);
    }

    JsonElement examInfo(Request r) throws ApiError {
        lmsUser(r);
        Place p;
        try {
            p = exam(r, r.q("examid"));
        } catch (ApiError e) {
            return warning(e.getMessage());
        }
        int id = p.content.get("contentId").getAsInt();
        boolean taken = !attemptsOf(r.user().get("userId").getAsInt(), str(p.content, "testCode")).isEmpty();
        JsonArray subjects = new JsonArray();
        subjects.add(obj("id", p.subject.get("id"), "name", p.subject.get("name")));
        return obj("apistatus", true, "id", id, "name", p.content.get("name"),
                "intro", p.content.get("totalQuestions").getAsInt() + " questions, " + p.content.get("durationInMin").getAsInt() + " minutes",
                "timeopen", 0, "starttestUrl", lmsBase + "/mod/quiz/view.php?id=" + id,
                "reviewUrl", lmsBase + "/mod/quiz/review.php?id=" + id, "reviewStatus", taken,
                "reattemptUrl", lmsBase + "/mod/quiz/startattempt.php?id=" + id, "reattemptStatus", taken, "subjects", subjects);
    }

    JsonElement userAttempts(Request r) throws ApiError {
        int userId = lmsUser(r);
        Place p;
        try {
            p = exam(r, r.q("examid"));
        } catch (ApiError e) {
            return warning(e.getMessage());
        }
        List<JsonObject> mine = attemptsOf(userId, str(p.content, "testCode"));
        if ("1".equals(r.q("only_recent")) && mine.size() > 1) mine = mine.subList(mine.size() - 1, mine.size());
        JsonArray out = new JsonArray();
        for (JsonObject a : mine) {
            out.add(obj("attemptid", a.get("attemptid"), "state", "finished", "timestart", a.get("timestart"), "timefinish", a.get("timefinish")));
        }
        return obj("apistatus", true, "attempts", out, "message", mine.isEmpty() ? "No attempts yet" : null);
    }

    /** The attempt asked for (attemptid), else the latest; null when the user has none. */
    JsonObject attempt(Request r, int userId, Place p) throws ApiError {
        List<JsonObject> mine = attemptsOf(userId, str(p.content, "testCode"));
        if (r.q("attemptid") == null) return mine.isEmpty() ? null : mine.get(mine.size() - 1);
        for (JsonObject a : mine) if (a.get("attemptid").getAsString().equals(r.q("attemptid"))) return a;
        throw new ApiError(ContentApi.NOT_FOUND, "No attempt " + r.q("attemptid"));
    }

    /** correct, incorrect, unanswered and marks of an attempt. */
    double[] score(JsonObject test, JsonObject a) {
        JsonArray qs = test.getAsJsonArray("questions"), answers = a.getAsJsonArray("answers");
        double[] s = new double[4];
        for (int i = 0; i < qs.size(); i++) {
            int given = i < answers.size() ? answers.get(i).getAsInt() : -1;
            if (given < 0) s[2]++;
            else if (given == qs.get(i).getAsJsonObject().get("answer").getAsInt()) s[0]++;
            else s[1]++;
        }
        s[3] = s[0] * test.get("marksPerQuestion").getAsDouble() - s[1] * test.get("negativeMarks").getAsDouble();
        return s;
    }

    /** Users' best marks on a test, best first: {userId, marks, attempt}. */
    List<Object[]> ranking(JsonObject test) {
        List<Object[]> best = new ArrayList<>();
        for (JsonObject a : attempts) {
            if (!str(test, "testCode").equals(str(a, "testCode"))) continue;
            double marks = score(test, a)[3];
            Object[] mine = null;
            for (Object[] b : best) if ((int) b[0] == a.get("userId").getAsInt()) mine = b;
            if (mine == null) best.add(new Object[]{a.get("userId").getAsInt(), marks, a});
            else if (marks > (double) mine[1]) {
                mine[1] = marks;
                mine[2] = a;
            }
        }
        best.sort((x, y) -> Double.compare((double) y[1], (double) x[1]));
        return best;
    }

    /** A report's opening: the LMS user, the exam of `quizid`, the user's attempt scored against its test; or the warning to answer. */
    private static final class Taken {
        int userId, total;
        Place p;
        JsonObject a, test;
        double[] s;
        JsonElement warning;
    }

    private Taken taken(Request r) throws ApiError {
        Taken t = new Taken();
        t.userId = lmsUser(r);
        try {
            t.p = exam(r, r.q("quizid"));
            t.a = attempt(r, t.userId, t.p);
        } catch (ApiError e) {
            t.warning = warning(e.getMessage());
            return t;
        }
        if (t.a == null) {
            t.warning = warning("You have not attempted this test yet");
            return t;
        }
        t.test = testData(str(t.p.content, "testCode"));
        t.s = score(t.test, t.a);
        t.total = t.test.getAsJsonArray("questions").size();
        return t;
    }

    JsonElement userReport(Request r) throws ApiError {
        Taken t = taken(r);
        if (t.warning != null) return t.warning;
        int userId = t.userId, total = t.total;
        JsonObject a = t.a, test = t.test;
        double[] s = t.s;
        List<Object[]> rank = ranking(test);
        int position = 1;
        for (Object[] x : rank) if ((double) x[1] > s[3]) position++;
        JsonArray list = new JsonArray();
        for (JsonObject x : attemptsOf(userId, str(test, "testCode"))) {
            list.add(obj("attemptid", x.get("attemptid"), "dateattempted", String.valueOf(x.get("timefinish").getAsLong())));
        }
        long secs = a.get("timefinish").getAsLong() - a.get("timestart").getAsLong();
        int attempted = (int) (s[0] + s[1]);
        return obj("apistatus", true, "success", true, "quizresponsedata", obj(
                "userid", userId, "firstname", str(r.user(), "firstName"),
                "usermarks", fmt(s[3]) + "/" + fmt(total * test.get("marksPerQuestion").getAsDouble()),
                "yourscore", fmt(s[3]), "userrank", position + "/" + rank.size(), "attempts", list,
                "dateattempted", a.get("timefinish"), "timetaken", secs / 60 + " min " + secs % 60 + " sec",
                "averagetimeperquestion", fmt((double) secs / total) + " sec",
                "attemptPercent", fmt(100.0 * attempted / total), "accuracy", fmt(attempted == 0 ? 0 : 100.0 * s[0] / attempted),
                "percentile", fmt(rank.size() == 0 ? 0 : 100.0 * (rank.size() - position + 1) / rank.size()),
                "totalquizquestions", String.valueOf(total), "attemptedquestions", attempted,
                "totalcorrect", (int) s[0], "totalincorrect", (int) s[1], "unanswered", (int) s[2]));
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** The subject (and topic) levels of an attempt: the test's one subject, its counts. */
    JsonElement levelsReport(Request r) throws ApiError {
        Taken t = taken(r);
        if (t.warning != null) return t.warning;
        Place p = t.p;
        double[] s = t.s;
        int total = t.total;
        JsonArray subjects = new JsonArray(), reports = new JsonArray();
        subjects.add(obj("id", p.subject.get("id"), "name", p.subject.get("name")));
        String[][] levels = {{"subject", str(p.subject, "name")}, {"topic1", str(p.chapter, "name")}};
        for (int i = 0; i < levels.length; i++) {
            if (r.q("options[" + i + "][name]") == null) continue;
            JsonArray list = new JsonArray();
            list.add(obj("subjectid", String.valueOf(p.subject.get("id").getAsInt()), "name", levels[i][1], "subjectname", str(p.subject, "name"),
                    "attemptedquest", (int) (s[0] + s[1]), "noquestions", total, "percent", 100.0 * s[0] / total,
                    "state", obj("correct", (int) s[0], "incorrect", (int) s[1], "unanswered", (int) s[2])));
            reports.add(obj("report", levels[i][0], "list", list));
        }
        return obj("apistatus", true, "subjectlist", subjects, "reportdata", reports);
    }

    JsonElement leaderboard(Request r) throws ApiError {
        lmsUser(r);
        Place p;
        try {
            p = exam(r, r.q("quizid"));
        } catch (ApiError e) {
            return warning(e.getMessage());
        }
        JsonArray out = new JsonArray();
        for (Object[] x : ranking(testData(str(p.content, "testCode")))) {
            JsonObject a = (JsonObject) x[2];
            JsonObject u = store.userById((int) x[0]);
            long secs = a.get("timefinish").getAsLong() - a.get("timestart").getAsLong();
            out.add(obj("userid", x[0], "username", str(u, "firstName") + " " + str(u, "lastName"), "sumgrades", fmt((double) x[1]),
                    "timetaken", secs / 60 + " min", "attemptid", a.get("attemptid").getAsString()));
        }
        return obj("apistatus", true, "toprankers", out);
    }
}
