/*
 * Backend stand-in (stubs/backend): a lecture's live chat. The interactive host's getlecture
 * (<base>/interactive/api/getlecture, body {tenantid, lecturecode}) answers the PubNub channel of the
 * lecture's chat from data/livechat.json, for a lecture code the course data holds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.obj;
import static backend.Backend.str;

import backend.Backend.Request;

final class LectureChatApi {

    static void register(Backend b) {
        b.open("POST", "/interactive/api/getlecture", LectureChatApi::getlecture);
    }

    static JsonElement getlecture(Request r) {
        String code = r.b("lecturecode");
        JsonArray result = new JsonArray();
        if (lecture(r, code)) {
            for (JsonElement e : r.store.data("livechat").getAsJsonArray()) {
                JsonObject chat = e.getAsJsonObject();
                if (code.equals(str(chat, "lectureCode"))) {
                    result.add(obj("isblocked", chat.get("isblocked"), "lecture_code", code, "livechatlid", str(chat, "livechatlid")));
                }
            }
        }
        return result.size() == 0
                ? obj("statuscode", 404, "statusmesg", "No live chat for lecture " + code, "result", result)
                : obj("statuscode", 200, "statusmesg", "success", "result", result);
    }

    /** Whether the course data holds a lecture with that code. */
    private static boolean lecture(Request r, String code) {
        if (code == null) return false;
        for (JsonElement c : r.store.data("courses").getAsJsonArray())
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subjects"))
                for (JsonElement ch : sub.getAsJsonObject().getAsJsonArray("chapters"))
                    for (JsonElement ct : ch.getAsJsonObject().getAsJsonArray("contents"))
                        if ("lecture".equals(str(ct.getAsJsonObject(), "type")) && code.equals(str(ct.getAsJsonObject(), "lectureCode"))) return true;
        return false;
    }
}
