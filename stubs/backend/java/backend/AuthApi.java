/*
 * Backend stand-in (stubs/backend): onboarding and account endpoints of the main API (UserClientAPI):
 * identifier check, sign-in with password or OTP, OTP generate/resend/verify, sign-up (OTP first
 * when the config asks for it, answered with error -40 and the reference id), sign-up completion,
 * forgot-password update, email/mobile verification, preferences, user info and sign-out.
 * Sign-in and sign-up attach the user to the caller's session.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.message;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import backend.Backend.ApiError;
import backend.Backend.Request;

final class AuthApi {
    private static final String A = "/service/api/education/auth/v1";
    static final int BAD_REQUEST = -1, NO_USER = -3, WRONG_PASSWORD = -4, EXISTS = -7;

    static void register(Backend b) {
        b.route("GET", A + "/verify/signin/identifier",
                r -> ok(obj("checkValue", r.store.findUser(r.q("loginId")) != null)));
        b.route("POST", A + "/signin", AuthApi::signIn);
        b.route("POST", A + "/get/otp", AuthApi::generateOtp);
        b.route("POST", A + "/resend/otp", AuthApi::resendOtp);
        b.route("POST", A + "/test/verify/otp", r -> {
            r.store.checkOtp(r.b("target"), r.b("otp"), false);
            return message("OTP verified successfully");
        });
        b.route("POST", A + "/signup", AuthApi::signUp);
        b.route("POST", A + "/signup/complete", AuthApi::signUpComplete);
        b.route("POST", A + "/update/password", AuthApi::updatePassword);
        b.route("POST", A + "/verify/email", r -> verify(r, "email", "isEmailVerified"));
        b.route("POST", A + "/verify/mobile", r -> verify(r, "mobile", "isPhoneNumberVerified"));
        b.route("POST", A + "/update/preference", AuthApi::updatePreference);
        b.route("GET", A + "/user/info", r -> ok(Store.userJson(r.user())));
        b.route("POST", A + "/signout", r -> {
            r.store.sessions.remove(r.session.id);
            // The SDK's sign-out parser reads "status" and "message" inside the response.
            return ok(obj("status", true, "message", "Signed out successfully"));
        });
    }

    /** login_mode 1: login_key is the password; 2: login_key is the OTP sent to login_id. */
    static JsonElement signIn(Request r) throws ApiError {
        String id = r.b("login_id"), key = r.b("login_key");
        JsonObject user = r.store.findUser(id);
        if (user == null) throw new ApiError(NO_USER, "No account exists for " + id);
        if ("2".equals(r.b("login_mode"))) {
            r.store.checkOtp(id, key, true);
        } else if (key == null || !key.equals(str(user, "password"))) {
            throw new ApiError(WRONG_PASSWORD, "Incorrect password");
        }
        r.session.userId = user.get("userId").getAsInt();
        return ok(Store.userJson(user));
    }

    static JsonElement generateOtp(Request r) throws ApiError {
        String id = r.b("email") != null ? r.b("email") : r.b("mobile");
        String context = r.b("context");
        if (Store.key(id) == null) throw new ApiError(BAD_REQUEST, "Email or mobile is required");
        boolean known = r.store.findUser(id) != null;
        if (!known && ("login".equals(context) || "update_password".equals(context))) {
            throw new ApiError(NO_USER, "No account exists for " + id);
        }
        if (known && "signup".equals(context)) throw new ApiError(EXISTS, id + " is already registered");
        Store.Otp otp = r.store.newOtp(id, context);
        return ok(obj("referenceId", otp.referenceId, "message", "OTP sent to " + id));
    }

    static JsonElement resendOtp(Request r) throws ApiError {
        Store.Otp otp = r.store.otpByReference(number(r, "reference_id"));
        if (otp == null) throw new ApiError(-5, "No OTP request with this reference");
        r.store.renewOtp(otp);
        return message("OTP sent again to " + otp.identifier);
    }

    static JsonElement signUp(Request r) throws ApiError {
        boolean email = r.b("email") != null;
        String id = email ? r.b("email") : r.b("mobile");
        if (Store.key(id) == null) throw new ApiError(BAD_REQUEST, "Email or mobile is required");
        if (r.store.findUser(id) != null) throw new ApiError(EXISTS, id + " is already registered");
        JsonObject configs = r.store.data("config").getAsJsonObject().getAsJsonObject("configs");
        if ("Y".equals(str(configs, email ? "emailOtpMandatoryForSignup" : "mobileOtpMandatoryForSignup"))) {
            Store.Otp otp = r.store.newOtp(id, "signup");
            JsonObject pending = r.body.deepCopy();
            pending.addProperty("identifier", id);
            r.store.signups.put(otp.referenceId, pending);
            throw new ApiError(Backend.OTP_SENT, "OTP sent to " + id).detail("referenceId", String.valueOf(otp.referenceId));
        }
        String password = r.b("password");
        if (password == null || password.isEmpty()) throw new ApiError(BAD_REQUEST, "Password is required");
        JsonObject user = r.store.createUser(id, password, r.b("first_name"), r.b("last_name"), false);
        r.session.userId = user.get("userId").getAsInt();
        return ok(Store.userJson(user));
    }

    /** Creates the user of a pending sign-up once its OTP checks; answers the user with a message. */
    static JsonElement signUpComplete(Request r) throws ApiError {
        long ref = number(r, r.body.has("reference_id") ? "reference_id" : "referenceId");
        JsonObject pending = r.store.signups.get(ref);
        if (pending == null) throw new ApiError(BAD_REQUEST, "No sign-up request with this reference");
        String id = str(pending, "identifier");
        if (r.store.findUser(id) != null) throw new ApiError(EXISTS, id + " is already registered");
        String password = either(r.b("password"), str(pending, "password"));
        if (password == null) throw new ApiError(BAD_REQUEST, "Password is required");
        r.store.checkOtp(id, r.b("otp"), true);
        String first = either(r.b("first_name"), str(pending, "first_name"));
        String last = either(r.b("last_name"), str(pending, "last_name"));
        if (first == null && r.b("name") != null) {
            String[] parts = r.b("name").trim().split(" ", 2);
            first = parts[0];
            last = parts.length > 1 ? parts[1] : last;
        }
        JsonObject user = r.store.createUser(id, password, first, last, true);
        r.store.signups.remove(ref);
        r.session.userId = user.get("userId").getAsInt();
        JsonObject out = Store.userJson(user);
        out.addProperty("message", "Sign-up completed");
        return ok(out);
    }

    /** Forgot password: the OTP sent to the identifier allows a new password. */
    static JsonElement updatePassword(Request r) throws ApiError {
        String id = r.b("email") != null ? r.b("email") : r.b("mobile");
        JsonObject user = r.store.findUser(id);
        if (user == null) throw new ApiError(NO_USER, "No account exists for " + id);
        String password = r.b("password");
        if (password == null || password.isEmpty()) throw new ApiError(BAD_REQUEST, "Password is required");
        r.store.checkOtp(id, r.b("otp"), true);
        user.addProperty("password", password);
        return message("Password updated successfully");
    }

    /** The signed-in user's email or mobile, checked with its OTP, becomes theirs and verified. */
    static JsonElement verify(Request r, String field, String flag) throws ApiError {
        JsonObject user = r.user();
        String id = r.b(field);
        JsonObject owner = r.store.findUser(id);
        if (owner != null && owner != user) throw new ApiError(EXISTS, id + " belongs to another account");
        r.store.checkOtp(id, r.b("otp"), true);
        user.addProperty(field.equals("email") ? "email" : "phoneNumber",
                field.equals("email") ? id.trim().toLowerCase() : Store.phone(id));
        user.addProperty(flag, true);
        return message(field.equals("email") ? "Email verified" : "Mobile number verified");
    }

    static JsonElement updatePreference(Request r) throws ApiError {
        JsonObject user = r.user();
        JsonObject attr = user.getAsJsonObject("attributes");
        String grade = r.b("grade"), exam = r.b("targeted_exam");
        if (grade != null && !CourseApi.known(r.store.data("grades"), grade)) throw new ApiError(BAD_REQUEST, "Unknown grade " + grade);
        if (exam != null && !CourseApi.known(r.store.data("streams"), exam)) throw new ApiError(BAD_REQUEST, "Unknown stream " + exam);
        for (String[] contact : new String[][]{{"mobile", "phoneNumber", "isPhoneNumberVerified"}, {"email_id", "email", "isEmailVerified"}}) {
            String v = r.b(contact[0]);
            if (v == null) continue;
            JsonObject owner = r.store.findUser(v);
            if (owner != null && owner != user) throw new ApiError(EXISTS, v + " belongs to another account");
            if (owner == null) {
                user.addProperty(contact[1], contact[0].equals("mobile") ? Store.phone(v) : v.trim().toLowerCase());
                user.addProperty(contact[2], false);
            }
        }
        if (r.b("first_name") != null) user.addProperty("firstName", r.b("first_name"));
        if (r.b("last_name") != null) user.addProperty("lastName", r.b("last_name"));
        if (r.b("gender") != null) user.getAsJsonObject("externalInfo").addProperty("gender", r.b("gender"));
        for (String[] a : new String[][]{{"grade", "grade"}, {"board", "board"}, {"state", "state"},
                {"targeted_exam", "targeted_exam"}, {"previous_score", "past_score"},
                {"whatsApp_notification", "whatsApp_notification"}, {"marketing_updates", "marketing_updates"}}) {
            if (r.b(a[0]) != null) attr.addProperty(a[1], r.b(a[0]));
        }
        return message("Preferences updated successfully");
    }

    /** The first of two values that is not empty, else null. */
    private static String either(String a, String b) {
        return a != null && !a.isEmpty() ? a : b != null && !b.isEmpty() ? b : null;
    }

    private static long number(Request r, String name) throws ApiError {
        try {
            return Long.parseLong(r.b(name));
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, name + " is required");
        }
    }
}
