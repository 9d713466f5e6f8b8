/*
 * Backend stand-in (stubs/backend): the home screen's course context: the subjects of the active
 * course (course switch, drawer, tabs), from data/courses.json, for a course the user is enrolled in.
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

final class ShellApi {
    static void register(Backend b) {
        b.route("GET", "/service/api/education/course/v1/get/course/subjects", ShellApi::courseSubjects);
    }

    /** {course, subjects} of the course named by course_id. */
    static JsonElement courseSubjects(Request r) throws ApiError {
        JsonObject course = CalendarApi.enrolledCourse(r, r.q("course_id"));
        JsonObject info = course.getAsJsonObject("courseInfo");
        JsonArray subjects = new JsonArray();
        int seq = 1;
        for (JsonElement e : course.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            subjects.add(obj("id", s.get("id"), "code", str(s, "code"), "name", str(s, "name"),
                    "description", str(s, "name") + " of " + str(info, "name"), "iconUrl", str(s, "iconUrl"),
                    "image", str(s, "iconUrl"), "seqNo", seq++, "courseId", info.get("id"), "masterSubjectCode", str(s, "code")));
        }
        JsonObject c = obj("id", info.get("id"), "code", str(info, "code"), "name", str(info, "name"),
                "subtitle", str(info, "subtitle"), "description", str(info, "description"), "iconUrl", str(info, "iconUrl"),
                "image", str(info, "image"), "duration", str(info, "duration"), "masterCourseCode", str(info, "masterCourseCode"),
                "status", str(info, "status"), "enrollmentStatus", "enrolled");
        return ok(obj("course", c, "subjects", subjects));
    }
}
