/*
 * Backend stand-in (stubs/backend): catalogue and enrolment endpoints used while onboarding:
 * countries, grades, streams by grade, the default (free) course offered for a grade and stream,
 * enrolment in it, and the signed-in user's courses with their enrolments. Courses come from
 * data/courses.json; enrolments start from data/enrolments.json and grow with each enrolment.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.message;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class CourseApi {
    private static final String C = "/service/api/education/common/v1";

    static void register(Backend b) {
        b.route("GET", C + "/country/list", r -> ok(r.store.data("countries")));
        b.route("GET", C + "/default/course/grades", r -> ok(obj("list", r.store.data("grades"))));
        b.route("GET", C + "/default/course/streams", CourseApi::streams);
        b.route("GET", C + "/default/course/list", CourseApi::defaultCourseList);
        b.route("POST", C + "/enroll/user/to/default/course", CourseApi::enrolDefault);
        b.route("GET", "/service/api/education/auth/v1/user/courses", CourseApi::userCourses);
    }

    /** Streams offered for the grade; with default=true only those that have a default course for it. */
    static JsonElement streams(Request r) throws ApiError {
        String grade = r.q("grade_code");
        if (!known(r.store.data("grades"), grade)) throw new ApiError(AuthApi.BAD_REQUEST, "Unknown grade " + grade);
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.data("streams").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (!Store.contains(s.getAsJsonArray("gradeCodes"), grade)) continue;
            if ("true".equals(r.q("default")) && defaultCourses(r, grade, str(s, "code")).size() == 0) continue;
            out.add(s);
        }
        return ok(out);
    }

    /** The default courses of the grade and stream; none is an error, which the app reads as "no default course". */
    static JsonElement defaultCourseList(Request r) throws ApiError {
        JsonArray courses = defaultCourses(r, r.q("grade_code"), r.q("master_stream_code"));
        if (courses.size() == 0) throw new ApiError(ContentApi.NOT_FOUND, "No free course for this grade and stream");
        return ok(obj("courses", courses));
    }

    /** Default courses of the grade and stream, as {course, masterCourse} items. */
    static JsonArray defaultCourses(Request r, String grade, String stream) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.data("courses").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject(), offer = c.getAsJsonObject("offer");
            if (!offer.get("isDefault").getAsBoolean() || !Store.contains(offer.getAsJsonArray("gradeCodes"), grade)
                    || !Store.contains(offer.getAsJsonArray("streamCodes"), stream)) continue;
            JsonObject course = c.getAsJsonObject("courseInfo").deepCopy();
            JsonArray subjects = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("subjects")) subjects.add(s.getAsJsonObject().get("name"));
            course.add("subjects", subjects);
            out.add(obj("course", course, "masterCourse", c.get("masterCourse")));
        }
        return out;
    }

    /** Enrols the user in a default course offered for the grade, for the course's validity. */
    static JsonElement enrolDefault(Request r) throws ApiError {
        JsonObject user = r.user();
        int userId = user.get("userId").getAsInt();
        JsonObject course = r.store.course(r.body.has("courseId") ? r.body.get("courseId").getAsInt() : 0);
        if (course == null) throw new ApiError(AuthApi.BAD_REQUEST, "Unknown course");
        JsonObject offer = course.getAsJsonObject("offer");
        String grade = r.b("gradeCode") != null ? r.b("gradeCode") : str(user.getAsJsonObject("attributes"), "grade");
        if (!offer.get("isDefault").getAsBoolean() || !Store.contains(offer.getAsJsonArray("gradeCodes"), grade)) {
            throw new ApiError(AuthApi.BAD_REQUEST, "This course is not offered free for grade " + grade);
        }
        int courseId = course.getAsJsonObject("courseInfo").get("id").getAsInt();
        long now = System.currentTimeMillis();
        for (JsonObject e : r.store.enrolmentsOf(userId)) {
            if (e.get("courseId").getAsInt() == courseId && e.get("expiryDate").getAsLong() > now) {
                throw new ApiError(AuthApi.EXISTS, "You are already enrolled in this course");
            }
        }
        r.store.enrol(userId, courseId, "payType:" + str(offer, "payType"), now, now + offer.get("validDays").getAsLong() * Store.DAY);
        return message(str(course.getAsJsonObject("courseInfo"), "name") + " has been added to your courses");
    }

    /** The user's enrolled courses; status=active or status=expired filters by expiry date; none: no list at all. */
    static JsonElement userCourses(Request r) throws ApiError {
        int userId = r.user().get("userId").getAsInt();
        String status = r.q("status");
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject e : r.store.enrolmentsOf(userId)) {
            boolean active = e.get("expiryDate").getAsLong() > now;
            if (("active".equals(status) && !active) || ("expired".equals(status) && active)) continue;
            JsonObject info = r.store.course(e.get("courseId").getAsInt()).getAsJsonObject("courseInfo").deepCopy();
            info.addProperty("enrollmentStatus", active ? "enrolled" : "expired");
            out.add(obj("status", active, "enrollmentMode", "enrollment", "enrollment", e, "courseInfo", info,
                    "isPersonalized", false));
        }
        return ok(out.size() == 0 ? obj() : obj("courses", out));
    }

    /** Whether a data list (grades, streams) has an item with this code. */
    static boolean known(JsonElement list, String code) {
        for (JsonElement e : list.getAsJsonArray()) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return true;
        return false;
    }
}
