/*
 * Backend stand-in (stubs/backend): account endpoints of the main API: change of password (the
 * current one checked), the billing history and the active packages of the signed-in user. Orders
 * (data/orders.json) are the purchases made on the web; each is joined with the user's enrolment
 * in its course for the dates. Nothing here sells or grants a course.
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

final class AccountApi {

    static void register(Backend b) {
        b.route("POST", "/service/api/auth/change/password", AccountApi::changePassword);
        b.route("GET", "/service/api/education/auth/v1/transaction/history", r -> ok(orders(r, false)));
        // HttpCallUtil reads this body whole: {"status":..,"response":[..]}
        b.route("GET", "/service/api/education/course/v1/get/user/active/packages", r -> ok(orders(r, true)));
    }

    static JsonElement changePassword(Request r) throws ApiError {
        JsonObject user = r.user();
        String id = r.b("email") != null ? r.b("email") : r.b("mobile");
        if (r.store.findUser(id) != user) throw new ApiError(AuthApi.NO_USER, "No account exists for " + id);
        if (!str(user, "password").equals(r.b("oldPassword"))) throw new ApiError(AuthApi.WRONG_PASSWORD, "Current password is incorrect");
        String password = r.b("newPassword");
        if (password == null || password.isEmpty()) throw new ApiError(AuthApi.BAD_REQUEST, "New password is required");
        user.addProperty("password", password);
        return message("Password changed successfully");
    }

    /** The user's orders, each with its course's name and its enrolment's dates; active: unexpired ones only. */
    static JsonArray orders(Request r, boolean active) throws ApiError {
        int userId = r.user().get("userId").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.data("orders").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() != userId) continue;
            int courseId = o.get("courseId").getAsInt();
            JsonObject enrolment = null;
            for (JsonObject en : r.store.enrolmentsOf(userId)) if (en.get("courseId").getAsInt() == courseId) enrolment = en;
            if (enrolment == null) continue;
            long start = enrolment.get("startDate").getAsLong(), expiry = enrolment.get("expiryDate").getAsLong();
            if (active && expiry < System.currentTimeMillis()) continue;
            String name = r.store.course(courseId).getAsJsonObject("courseInfo").get("name").getAsString();
            out.add(active
                    ? obj("id", courseId, "name", name, "code", r.store.course(courseId).getAsJsonObject("courseInfo").get("code").getAsString(),
                          "orderId", str(o, "orderId"), "gateway", str(o, "gateway"), "saleAmount", o.get("amount").getAsDouble(),
                          "purchaseDate", start, "expiryDate", expiry, "isRecurring", false, "isUpGradeable", false)
                    : obj("orderId", str(o, "orderId"), "packageName", name, "expiryTime", expiry, "gateway", str(o, "gateway"),
                          "currency", str(o, "currency"), "purchaseTime", start, "amount", o.get("amount").getAsDouble()));
        }
        return out;
    }
}
