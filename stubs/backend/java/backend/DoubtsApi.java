/*
 * Backend stand-in (stubs/backend): the LMS (Moodle) functions of the doubts screens: the LMS user's
 * subjects by category, the course's sections with their modules (each with its page on the LMS
 * host), and the discussions the user started in a course's forums. The LMS courses, who
 * is enrolled in them, their sections and the discussions come from data/forums.json; users carry
 * their LMS id in attributes.lms_user_id (data/users.json).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.obj;
import static backend.Backend.str;

import backend.Backend.Request;

final class DoubtsApi {

    static void register(Backend b) {
        b.lms("local_course_get_user_subjects_by_category", DoubtsApi::userSubjects);
        b.lms("core_course_get_contents", DoubtsApi::courseContents);
        b.lms("local_forum_get_user_discussions_by_course", DoubtsApi::userDiscussions);
    }

    private static JsonObject forums(Request r) {
        return r.store.data("forums").getAsJsonObject();
    }

    /** The LMS courses the user is enrolled in, by category; the app sends the LMS user id as categoryid. */
    static JsonElement userSubjects(Request r) {
        JsonArray enrolled = new JsonArray();
        for (JsonElement m : forums(r).getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("lmsUserId").getAsString().equals(r.q("categoryid"))) enrolled = m.getAsJsonObject().getAsJsonArray("courses");
        }
        JsonArray out = new JsonArray();
        for (JsonElement c : forums(r).getAsJsonArray("categories")) {
            JsonArray courses = new JsonArray();
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("courses")) {
                if (enrolled.contains(s.getAsJsonObject().get("id"))) courses.add(s);
            }
            if (courses.size() > 0) out.add(obj("id", c.getAsJsonObject().get("id"), "name", str(c.getAsJsonObject(), "name"), "courses", courses));
        }
        return obj("categorywise_courses", out);
    }

    /** The course's sections with their modules, or Moodle's exception for an unknown course. */
    static JsonElement courseContents(Request r) {
        String course = r.q("courseid") != null ? r.q("courseid") : r.b("courseid");
        JsonArray out = new JsonArray();
        for (JsonElement e : forums(r).getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("course").getAsString().equals(course)) continue;
            out.add(obj("id", s.get("id"), "name", str(s, "name"), "modules", s.get("modules")));
        }
        if (out.size() == 0) {
            return obj("exception", "moodle_exception", "errorcode", "invalidrecord", "message", "Can not find data record in database table course.");
        }
        return out;
    }

    /** The discussions the user started in the forums of the course, each with its forum's name. */
    static JsonElement userDiscussions(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement se : forums(r).getAsJsonArray("sections")) {
            JsonObject s = se.getAsJsonObject();
            if (!s.get("course").getAsString().equals(r.q("courseid"))) continue;
            for (JsonElement me : s.getAsJsonArray("modules")) {
                JsonObject m = me.getAsJsonObject();
                if (!"forum".equals(str(m, "modname"))) continue;
                for (JsonElement de : forums(r).getAsJsonArray("discussions")) {
                    JsonObject d = de.getAsJsonObject();
                    if (d.get("forum").equals(m.get("instance")) && str(d, "userid").equals(r.q("userid"))) {
                        out.add(obj("id", d.get("post"), "name", str(d, "name"), "discussion", d.get("id"), "forumname", str(m, "name")));
                    }
                }
            }
        }
        return obj("discussions", out);
    }
}
