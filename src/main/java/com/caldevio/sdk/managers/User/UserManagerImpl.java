/*
 * Wraps the user, login, OTP, sign-up, preference, parent and grade-change REST calls of
 * UserClientAPI and reports each result to a UserCallback or an SDK Callback. Most public methods
 * build a JSON body, pick an endpoint and a ResponseType, and hand both to requestAPI. requestAPI
 * checks connectivity, clones the call and enqueues it with getCallback, which parses the body by
 * ResponseType and dispatches success or ErrorData. A 401 in a 200 reply clears the stored user,
 * notifies the SessionListener, fetches a new session through generateSession and replays the
 * request over raw OkHttp with getOkHttpCallback, which posts results to the main thread. The
 * encrypted OTP variants encode a route and payload through CipherUtils, send them with the
 * decryptApi type and decode the returned "data" string before parsing it. The shared state is
 * preferenceManager, the replaceable mRestAdapter and the optional mSessionListener.
 */
package com.caldevio.sdk.managers.User;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.EncryptionType;
import com.caldevio.sdk.enums.RealTimeUsageContext;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.OTP;
import com.caldevio.sdk.model.ParentDetails;
import com.caldevio.sdk.model.ParentIdentifierResponse;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.SigninIdentifier;
import com.caldevio.sdk.model.UpdatePreferenceInfo;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.UserMaskedDetails;
import com.caldevio.sdk.model.gradepromotion.ActivePersonalizedCourseResponse;
import com.caldevio.sdk.model.gradepromotion.GetGradeChangeResponse;
import com.caldevio.sdk.model.gradepromotion.SubmitGradeChangeRequest;
import com.caldevio.sdk.model.sendDownloadLink.SendDownloadLink;
import com.caldevio.sdk.model.transactionHistory.GetTransactionHistory;
import com.caldevio.sdk.model.transactionHistory.Transaction;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.api.UserClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.CipherUtils;
import com.caldevio.sdk.utils.DeviceUtils;
import com.caldevio.sdk.utils.HttpCallUtil;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.SessionListener;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class handles all rest api calls related to user
 *
 */
public class UserManagerImpl implements UserManager {
    /**
     * Log tag passed to every OttLog call in this class, including those made inside the anonymous
     * callbacks.
     */
    private static final String TAG = "UserManagerImpl";

    /**
     * Used for string resources in error messages and for the DataHelper, RestAdapter and
     * connectivity lookups. Several methods take a String parameter also named context, so inside
     * them the field is reached as this.context.
     */
    private Context context;
    /**
     * Obtained once in the constructor. It is reassigned after a successful logout session
     * refresh, and most request methods read this field at call time, so calls made after that
     * refresh go through the new adapter.
     */
    private RestAdapter mRestAdapter;
    /**
     * Holds the logged-in user JSON, session id, parent session id and session info. It is written
     * by the response callbacks and by generateSession, and read for device and tenant values when
     * a session is requested.
     */
    private PreferenceManager preferenceManager;
    /**
     * Stays null until sessionListener is called, and every use checks for null first, so
     * session-expiry notices are simply skipped when no listener is registered.
     */
    private SessionListener mSessionListener;

    /**
     * This is constructor to initialise context and prefrence manager
     *
     * @param context
     * @param preferenceManager
     */
    public UserManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;

        // The adapter is fetched here only once; methods that must see a later reset call
        // RestAdapter.getInstance(context) again instead of relying on this copy.
        mRestAdapter = RestAdapter.getInstance(context);
    }


    /**
     * Posts userId, fixed student role and client source values, and the device id as an int to
     * the real-time usage endpoint. With ResponseType.RealTimeUsageAPIResponse, getCallback skips
     * JSON parsing and the callback receives the raw body string.
     */
    @Override
    public void studentUpdateRealtimeTrackerUsage(Long userId, UserCallback<String> callback, String deviceId) {
        /**
         * @param userId
         * * @param callback
         * * @param deviceId
         * * @{}This method is used for update realTimeTracker Usage api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("role", RealTimeUsageContext.STUDENT_ROLE.getContextType());
            object.put("source", RealTimeUsageContext.STUDENT_CLIENT.getContextType());
            // Integer.parseInt runs inside a try that catches only JSONException. A deviceId such
            // as "42" is sent as 42, but a null or non-numeric id throws NumberFormatException to
            // the caller before any request is made.
            object.put("deviceId", Integer.parseInt(deviceId));
        } catch (JSONException e) {
            //TODO nothing
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The clone here yields a fresh Call, and requestAPI clones once more before enqueueing,
        // so neither the created call nor this clone is executed directly.
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).updateStudentRealTimeUsage(body).clone(), ResponseType.RealTimeUsageAPIResponse, callback);
    }

    /**
     * Passes an empty context string to the private login. That method adds the "context" key only
     * when the string is non-empty, so a plain login body has no context field.
     */
    @Override
    public void login(String emailOrMobile, String password, int source, boolean isEmail, UserCallback<User> userCallback) {
        /**
         * @param emailOrMobile
         * @param password
         * @param source
         * * @param isEmail
         * * @param userCallback
         * @{}This method is used for login api
         */
        login(emailOrMobile, password, source, isEmail, "", userCallback);
    }

    /**
     * Routes through the same six-argument private login as login, with "tms" as the context and
     * loginMode used as the login_mode value. The isTeacher flag fills the isEmail slot.
     */
    @Override
    public void teacherLogin(String emailOrMobile, String password, int loginMode, boolean isTeacher, final UserCallback<User> userCallback) {
        /**
         * @param emailOrMobile
         * @param password
         * @param loginMode
         * * @param isTeacher
         * * @param userCallback
         * @{}This method is used for teacher login api
         */
        login(emailOrMobile, password, loginMode, isTeacher, "tms", userCallback);
    }

    /**
     * Parent login sends the OTP as login_key with the fixed context "parent" to the same
     * loginUser endpoint used for passwords. A successful reply goes through the
     * UserObjectResponse branch, which stores the returned user JSON as the logged-in user.
     */
    @Override
    public void parentlogin(String emailOrMobile, String otp, int loginMode, final UserCallback<User> userCallback) {
        /**
         * @param emailOrMobile
         * @param otp
         * @param loginMode
         * * @param userCallback
         * @{}This method is used for parent login api
         */
        if (otp == null || otp.length() < 1) {
            // A null or empty OTP is rejected synchronously with code 1 and the
            // password-validation message, without touching the network, so the callback can fire
            // before this method returns.
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_validpassword);
            userCallback.onFailure(errorData);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("login_key", otp);
            object.put("login_id", emailOrMobile);
            object.put("login_mode", loginMode);
            object.put("context", "parent");
            // NullPointerException is caught together with JSONException here, so a failure while
            // reading the device manufacturer leaves a body that lacks the later keys but is still
            // sent.
            object.put("manufacturer", DeviceUtils.deviceManufacturer);
        } catch (JSONException | NullPointerException e) {
            //TODO nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).loginUser(body), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * Only a null identifier is rejected here; an empty string passes on to the server. The reply
     * is parsed into an OTP object through the GenerateOTPmessageResponse branch.
     */
    @Override
    public void generateOTP(String emailOrMobile, String context, UserCallback<OTP> userCallback) {
        /**
         * @param emailOrMobile
         * @param context
         * * @param userCallback
         * @{}This method is used for generating otp api
         */
        if (emailOrMobile == null) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = this.context.getResources().getString(R.string.error_emailormobilerequired);
            userCallback.onFailure(errorData);
            return;
        }

        JSONObject object = new JSONObject();
        try {
            // The identifier counts as a mobile when ValidatorUtils.isCountryWithNumber accepts
            // it; anything else, including malformed input, is sent under the "email" key.
            if (ValidatorUtils.isCountryWithNumber(emailOrMobile)) {
                object.put("mobile", emailOrMobile);
            } else {
                object.put("email", emailOrMobile);
            }
            object.put("context", context);
        } catch (JSONException e) {
            //todo nothing
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).generateOTP(body), ResponseType.GenerateOTPmessageResponse, userCallback);
    }

    /**
     * Same null check as generateOTP, but the payload uses the keys "mobileNumber" and
     * "requestContext" and goes through requestEncryptAPI, which wraps it with the send-OTP route
     * and parses the decoded reply into an OTP.
     */
    @Override
    public void generateOTPWithEncryption(String emailOrMobile, String context, UserCallback<OTP> userCallback) {
        /**
         * @param emailOrMobile
         * @param context
         * * @param userCallback
         * @{}This method is used for generating otp api using encryption api
         */
        if (emailOrMobile == null) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = this.context.getResources().getString(R.string.error_emailormobilerequired);
            userCallback.onFailure(errorData);
            return;
        }

        JSONObject object = new JSONObject();
        try {
            // The choice is reversed compared with generateOTP: only a valid email goes under
            // "email", and everything else, including text that is neither a valid email nor a
            // number, is sent as "mobileNumber".
            if (ValidatorUtils.isValidEmail(emailOrMobile)) {
                object.put("email", emailOrMobile);
            } else {
                object.put("mobileNumber", emailOrMobile);
            }
            object.put("requestContext", context);
        } catch (JSONException e) {
            //todo nothing
        }

        requestEncryptAPI(EncryptionType.OTP_API, object, userCallback);

    }

    /**
     * The reference id is sent as a JSON number under "reference_id". org.json's put with a null
     * value leaves the key out, so a null referenceId yields an empty body.
     */
    @Override
    public void resendOTP(Long referenceId, UserCallback<String> userCallback) {
        /**
         * @param referenceId
         * * @param userCallback
         * @{}This method is used for resend otp api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("reference_id", referenceId);
        } catch (JSONException e) {
            //todo nothing
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).resendOTP(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * Unlike resendOTP, the id is sent as a string under "referenceId". The toString call throws
     * NullPointerException on a null id, which the JSONException catch does not handle.
     */
    @Override
    public void resendOTPWithEncryption(Long referenceId, UserCallback<String> userCallback) {
        /**
         * @param referenceId
         * * @param userCallback
         * @{}This method is used for resend otp encrypted api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("referenceId", referenceId.toString());
        } catch (JSONException e) {
            //todo nothing
        }

        requestEncryptAPI(EncryptionType.RESEND_OTP_API, object, userCallback);

    }

    /**
     * Sends the mobile and integer OTP; on success the callback receives the "message" string from
     * the parsed reply.
     */
    @Override
    public void verifyMobileOTP(String mobile, int otp, UserCallback<String> userCallback) {
        /**
         * @param mobile
         * * @param otp
         * * @param userCallback
         * @{}This method is used for verify mobile otp api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("otp", otp);
        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).verifyMobileOTP(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * Email counterpart of verifyMobileOTP, using a different endpoint with the same body layout
     * and the same message-string result.
     */
    @Override
    public void verifyEmailOTP(String email, int otp, UserCallback<String> userCallback) {
        /**
         * @param email
         * * @param otp
         * * @param userCallback
         * @{}This method is used for verify email otp api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("email", email);
            object.put("otp", otp);
        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).verifyEmailOTP(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * Uses the same endpoint as verifyMobileOTP and adds a "context" key, plus
     * "operation":"update" when update is true.
     */
    @Override
    public void verifyMobileOTP_V2(String mobile, int otp, String context, Boolean update, UserCallback<String> userCallback) {
        /**
         * @param mobile
         * @param otp
         * @param context
         * * @param update
         * * @param userCallback
         * @{}This method is used for verify mobile otp
         */
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("otp", otp);
            object.put("context", context);
            // update is a boxed Boolean unboxed here, so passing null throws NullPointerException;
            // the JSONException catch does not handle it.
            if (update)
                object.put("operation", "update");
        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).verifyMobileOTP(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * Email counterpart of verifyMobileOTP_V2, with the same optional "operation":"update" key and
     * the same NullPointerException when update is null.
     */
    @Override
    public void verifyEmailOTP_V2(String email, int otp, String context, Boolean update, UserCallback<String> userCallback) {
        /**
         * @param email
         * @param otp
         * @param context
         * @param update
         * @param userCallback
         * @{}This method is used for verify email otp
         */
        JSONObject object = new JSONObject();
        try {
            object.put("email", email);
            object.put("otp", otp);
            object.put("context", context);
            if (update)
                object.put("operation", "update");
        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).verifyEmailOTP(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * Requests an email change; the reply is parsed into an OTP object, which the caller uses for
     * the follow-up verification.
     */
    @Override
    public void updateEmail(String email, UserCallback<OTP> otpUserCallback) {
        /**
         * @param email
         * * @param otpUserCallback
         * @{}This method is used for update email
         */
        JSONObject object = new JSONObject();
        try {
            object.put("email", email);

        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).updateEmail(body), ResponseType.GenerateOTPmessageResponse, otpUserCallback);
    }

    /**
     * Mobile counterpart of updateEmail; the reply is also parsed into an OTP through the
     * GenerateOTPmessageResponse branch.
     */
    @Override
    public void updateMobile(String mobileNumber, UserCallback<OTP> otpUserCallback) {
        /**
         * @param mobileNumber
         * * @param otpUserCallback
         */
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobileNumber);

        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).updateMobile(body), ResponseType.GenerateOTPmessageResponse, otpUserCallback);
    }

    /**
     * Unlike the other verify calls, the caller states the channel explicitly and the body names
     * it in "target_type", with the identifier under "target" and the OTP as a string.
     */
    @Override
    public void verifyOTP(String emailOrMobile, String otp, boolean isEmail, UserCallback<String> userCallback) {
        /**
         * @param emailOrMobile
         * @param otp
         * @param isEmail
         * * @param userCallback
         * @{}This method is used for verify otp api
         */
        JSONObject object = new JSONObject();
        try {
            if (isEmail)
                object.put("target_type", "email");
            else
                object.put("target_type", "mobile");

            object.put("target", emailOrMobile);
            object.put("otp", otp);
        } catch (JSONException e) {
            //todo nothing
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).verifyOTP(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * The isEmail flag alone decides the key, and no format check is made, so a mobile number
     * passed with isEmail true is sent as "email".
     */
    @Override
    public void updatePassword(String emailOrMobile, String password, int otp, boolean isEmail, UserCallback<String> userCallback) {
        /**
         * @{}This method is used for update password api
         *
         * @param emailOrMobile
         * @param password
         * @param otp
         * @param isEmail
         * @param userCallback
         */
        JSONObject object = new JSONObject();
        try {
            if (isEmail) {
                object.put("email", emailOrMobile);
            } else {
                object.put("mobile", emailOrMobile);
            }


            object.put("password", password);
            object.put("otp", otp);
        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).updatePassword(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * Uses camelCase keys (userName, referenceId), unlike the snake_case reference_id sent by
     * signupComplete, and passes the OTP as a string.
     */
    @Override
    public void updateUserNamePassword(String name, String password, String otp, Long referenceId, UserCallback<String> userCallback) {
        /**
         * @param name
         * @param password
         * @param otp
         * * @param referenceId
         * * @param userCallback
         * @{}This method is used for updating user name and password
         */
        JSONObject object = new JSONObject();
        try {
            object.put("userName", name);
            object.put("password", password);
            object.put("otp", otp);
            object.put("referenceId", referenceId);
        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).updateUserNamePassword(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * ResponseType.UpdatePasswordResponse shares the ServermessageResponse branch in getCallback,
     * so success yields the "message" string.
     */
    @Override
    public void changePassword(String emailOrMobile, String oldPassword, String newPassword, UserCallback<String> userCallback) {
        /**
         * @param emailOrMobile
         * @param oldPassword
         * @param newPassword
         * @{}This method is used for change password api
         */
        JSONObject object = new JSONObject();
        try {
            // Mobile detection here uses ValidatorUtils.isNumber rather than isCountryWithNumber.
            // A null emailOrMobile throws NullPointerException from toString, which the
            // JSONException catch does not handle.
            if (ValidatorUtils.isNumber(emailOrMobile.toString()))
                object.put("mobile", emailOrMobile);
            else
                object.put("email", emailOrMobile);

            object.put("oldPassword", oldPassword);
            object.put("newPassword", newPassword);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).changePassword(body), ResponseType.UpdatePasswordResponse, userCallback);
    }

    /**
     * Creates an account and, through UserObjectResponse, stores the returned user as logged in
     * before the callback receives the parsed User.
     */
    @Override
    public void signUp(String firstName, String lastName, String emailOrMobile, String password, boolean isEmail, UserCallback<User> userCallback) {
        /**
         * @param emailOrMobile
         * @param firstName
         * @param lastName
         * @param password
         * @param isEmail
         * * @param userCallback
         * @{}This method is used for signup api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("first_name", firstName);
            // An empty lastName omits "last_name" entirely, but a null lastName throws
            // NullPointerException here, which escapes the JSONException catch.
            if (!lastName.isEmpty())
                object.put("last_name", lastName);

            if (isEmail)
                object.put("email", emailOrMobile);
            else
                object.put("mobile", emailOrMobile);

            object.put("password", password);
            // Device and app version fields come from static DeviceUtils values; the cookie and
            // referral fields are always sent as empty strings, and header enrichment as false.
            object.put("os_version", DeviceUtils.os_version);
            object.put("app_version", DeviceUtils.app_version);
            object.put("manufacturer", DeviceUtils.deviceManufacturer);
            object.put("cookie", "");
            object.put("referral_type", "");
            object.put("referral_id", "");
            object.put("is_header_enrichment", false);
        } catch (JSONException e) {
            //todo nothing
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).signUp(body), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * Same body as signUp plus the caller's UTM JSON nested under "utm_values". Because org.json
     * drops null values on put, a null utmValues omits the key.
     */
    @Override
    public void signUpwithUTMParams(String firstName, String lastName, String emailOrMobile, String password, boolean isEmail, JSONObject utmValues, UserCallback<User> userCallback) {
        /**
         * @param emailOrMobile
         * @param firstName
         * @param lastName
         * @param password
         * @param isEmail
         * * @param utmValues
         * * @param userCallback
         * @{}This method is used for signup api with UTM params
         */
        JSONObject object = new JSONObject();
        try {
            object.put("first_name", firstName);
            if (!lastName.isEmpty())
                object.put("last_name", lastName);

            if (isEmail)
                object.put("email", emailOrMobile);
            else
                object.put("mobile", emailOrMobile);

            object.put("password", password);
            object.put("os_version", DeviceUtils.os_version);
            object.put("app_version", DeviceUtils.app_version);
            object.put("manufacturer", DeviceUtils.deviceManufacturer);
            object.put("cookie", "");
            object.put("referral_type", "");
            object.put("referral_id", "");
            object.put("is_header_enrichment", false);
            object.put("utm_values", utmValues);
        } catch (JSONException e) {
            //todo nothing
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).signUp(body), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * Finishes sign-up with the OTP and reference id. The name goes under "name", and the lastName
     * parameter is not placed in the body. The result type returns only the server's message
     * string.
     */
    @Override
    public void signupComplete(String name, String lastName, Long referenceId, int otp, String password, UserCallback<String> userCallback) {
        /**
         * @param name
         * * @param lastName
         * * @param referenceId
         * * @param otp
         * * @param password
         * * @param userCallback
         * @{}This method is used for signupcomplete api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("reference_id", referenceId);
            object.put("password", password);
            object.put("otp", otp);

        } catch (JSONException e) {
            //todo nothing
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).signupComplete(body), ResponseType.ServermessageResponse, userCallback);
    }

    /**
     * Uses the same signupComplete endpoint as signupComplete but sends first_name and last_name
     * and expects a UserObjectResponse, so success also stores the returned user as logged in.
     */
    @Override
    public void signupCompleteUser(String firstName, String lastName, Long referenceId, int otp, String password, UserCallback<User> userCallback) {
        /**
         * @param firstName
         * * @param lastName
         * * @param referenceId
         * * @param otp
         * * @param password
         * * @param userCallback
         * @{}This method is used for signupcomplete api
         */
        JSONObject object = new JSONObject();
        try {
            object.put("first_name", firstName);
            object.put("last_name", lastName);
            object.put("reference_id", referenceId);
            object.put("password", password);

            object.put("otp", otp);

        } catch (JSONException e) {
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).signupComplete(body), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * UTM variant of the completion call; like signupComplete it sends a single "name" key, and
     * like signupCompleteUser it returns a User and stores it as logged in.
     */
    @Override
    public void signupCompleteUserwithUTMParams(String name, Long referenceId, int otp, String password, JSONObject utmValues, UserCallback<User> userCallback) {
        /**
         * @param name
         * * @param referenceId
         * * @param otp
         * * @param password
         * * @param utmValues
         * * @param userCallback
         * @{}This method is used for signupcomplete with UTM params
         */
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("reference_id", referenceId);
            object.put("password", password);
            object.put("otp", otp);
            object.put("utm_values", utmValues);

        } catch (JSONException e) {
            //todo nothing
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).signupComplete(body), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * The identifier is passed straight into the Retrofit method rather than a JSON body; the
     * reply is parsed into SigninIdentifier.
     */
    @Override
    public void signinIdentifier(String identifier, UserCallback<SigninIdentifier> userCallback) {
        /**
         * @param identifier
         * * @param userCallback
         * @{}This method is used for signin identifier
         */
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).signinIdentifier(identifier), ResponseType.VerifySigninIdentifier, userCallback);
    }

    /**
     * Fetches the current user; because the type is UserObjectResponse, a successful reply also
     * overwrites the stored logged-in user.
     */
    @Override
    public void getUserInfo(UserCallback<User> userCallback) {
        /**
         * @param userCallback
         * @{}This method is used for get user info
         */
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).userInfo(), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * Same flow as getUserInfo but calls parentUserInfo with the fixed value "parent", and a
     * successful reply also overwrites the stored logged-in user.
     */
    @Override
    public void getParentUserInfo(UserCallback<User> userCallback)
    {
        /**
         * @param userCallback
         * @sdoc This method is used for get parent user info
         */
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).parentUserInfo("parent"), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * Builds a partial update: each field is sent only when non-null and non-empty, so a blank
     * argument leaves that preference unchanged on the server. The reply is parsed into
     * UpdatePreferenceInfo.
     */
    @Override
    public void updatePreference(String firstName,String lastName, String email_mobile, String grade, String board, String state, String targetedExam, String prevScore, String whatsapp_notification, String marketing_updates, String gender, UserCallback<UpdatePreferenceInfo> userCallback) {
        /**
         * @param firstName
         * * @param lastName
         * * @param email_mobile
         * * @param grade
         * * @param board
         * * @param state
         * * @param targetedExam
         * * @param prevScore
         * * @param whatsapp_notification
         * * @param marketing_updates
         * * @param gender
         * * @param userCallback
         * @{}This method is used for update preference api
         */
        JSONObject object = new JSONObject();
        try {
            if (firstName != null && firstName.length() > 0) {
                object.put("first_name", firstName);
            }
            if (lastName != null && lastName.length() > 0) {
                object.put("last_name", lastName);
            }
            if (email_mobile != null && email_mobile.length() > 0) {
                // A value accepted by isCountryWithNumber goes under "mobile", a valid email goes
                // under "email_id", and a value that passes neither check, such as "abc", is
                // dropped without an error.
                if (ValidatorUtils.isCountryWithNumber(email_mobile.toString()))

                    object.put("mobile", email_mobile);
                else if (ValidatorUtils.isValidEmail(email_mobile))
                    object.put("email_id", email_mobile);
            }
            if (grade != null && grade.length() > 0) {
                object.put("grade", grade);
            }
            if (board != null && board.length() > 0) {
                object.put("board", board);
            }
            if (state != null && state.length() > 0) {
                object.put("state", state);
            }
            if (targetedExam != null && targetedExam.length() > 0) {
                object.put("targeted_exam", targetedExam);
            }
            if (prevScore != null && prevScore.length() > 0) {
                object.put("previous_score", prevScore);
            }
            if (whatsapp_notification != null && whatsapp_notification.length() > 0) {
                object.put("whatsApp_notification", whatsapp_notification);
            }
            if (marketing_updates != null && marketing_updates.length() > 0) {
                object.put("marketing_updates", marketing_updates);
            }
            if (gender != null && gender.length() > 0) {
                object.put("gender", gender);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).updatePreference(body), ResponseType.UpdatePreferenceResponse, userCallback);
    }


    /**
     * GetTransactionHistory makes getCallback parse the body with getResponseJsonArray and map the
     * items to Transaction, so the callback receives a List of Transaction for the requested page.
     */
    @Override
    public void getTransactionHistory(int page, UserCallback<List<Transaction>> userCallback) {
        /**
         * @param page
         * * @param userCallback
         * @{}This method is used for get transaction history api
         */
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).getTransactionHistory(page), ResponseType.GetTransactionHistory, userCallback);
    }

    /**
     * Does not go through requestAPI, so there is no connectivity pre-check and no 401 session
     * recovery; the response JsonObject is parsed here directly.
     */
    @Override
    public void getSendDownloadLink(String mobile, final UserCallback<SendDownloadLink> sendDownloadLinkCallback) {
        /**
         * @param mobile
         * * @param sendDownloadLinkCallback
         */
        RestAdapter.getInstance(context).getApiClient().create(UserClientAPI.class).getSendDownloadLink(mobile).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only HTTP 200 counts as success. The Gson JsonObject body is converted to an
                // org.json JSONObject by its string form, then mapped by DataHelper into
                // SendDownloadLink.
                if (response.code() == 200) {
                    JSONObject jObj;
                    try {
                        jObj = new JSONObject(response.body().toString());
                        SendDownloadLink sendDownloadLink = (SendDownloadLink) DataHelper.getInstance(context).getDataFromJSONObject(jObj, SendDownloadLink.class);
                        sendDownloadLinkCallback.onSuccess(sendDownloadLink);
                    } catch (JSONException e) {
                        // A body that org.json cannot parse is reported with the HTTP code and
                        // message, here 200 and its status text.
                        sendDownloadLinkCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }


                } else {
                    sendDownloadLinkCallback.onFailure(new ErrorData(response.code(), response.message()));
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                OttLog.error(TAG, "on failure : " + e.getMessage());
                // Every transport error, whatever its cause, becomes code 100000 with the timeout
                // message; the original message only goes to the log.
                sendDownloadLinkCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Sends the logout call with a form-encoded Content-Type header. The logoutResponse branch of
     * getCallback then clears the stored session and requests a new one.
     */
    @Override
    public void logout(final UserCallback<String> responseUserCallback) {
        /**
         * @param responseUserCallback
         * @{}This method is used for logout api
         */
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", String.valueOf(Constants.CONTENT_TYPE_URL_ENCODED));
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).logout(params), ResponseType.logoutResponse, responseUserCallback);
    }

    /**
     * Links a parent to the student userId; the reply is parsed into ParentDetails through the
     * ParentDetailsResponse branch.
     */
    @Override
    public void addParentForUser(String parentName, String email, String mobile, int userId, UserCallback<ParentDetails> responseUserCallback) {
        /**
         * @param parentName
         * * @param email
         * * @param mobile
         * * @param userId
         * * @param responseUserCallback
         * @{}This method is used for add parent for user
         */
        JSONObject object = new JSONObject();
        try {
            object.put("name", parentName);
            object.put("email", email);
            object.put("mobile", mobile);
            object.put("userId", userId);
        } catch(JSONException e){
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).addParentForUser(body), ResponseType.ParentDetailsResponse, responseUserCallback);
    }


    /**
     * Passes the email id to getMaskedParentDetails and maps the reply to UserMaskedDetails
     * through the getMaskedUserDetails branch.
     */
    @Override
    public void getUserMaskedDetails(String emailId, UserCallback<UserMaskedDetails> responseUserCallback) {
        /**
         * @param emailId
         * * @param responseUserCallback
         * @{}This method is used for get user masked details.
         */
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).getMaskedParentDetails(emailId), ResponseType.getMaskedUserDetails, responseUserCallback);
    }

    /**
     * Shared body builder for student and teacher login. It validates the inputs, sends to
     * loginUser, and a successful reply is stored as the logged-in user by the UserObjectResponse
     * branch.
     */
    private void login(String emailOrMobile, String password, int source, boolean isEmail, String context, final UserCallback<User> userCallback) {
        /**
         * @param emailOrMobile
         * * @param password
         * * @param source
         * * @param isEmail
         * * @param context
         * * @param userCallback
         * @sdoc This method is used for login api.
         */

        if (emailOrMobile == null) {
            // A null identifier fails synchronously with code 1; no network call is made, and the
            // password check that follows is skipped.
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = this.context.getResources().getString(R.string.error_emailormobilerequired);
            userCallback.onFailure(errorData);
            return;
        }

        // A null or empty password fails with code 1 and the password-validation message before
        // any request is built.
        if (password == null || password.length() < 1) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = this.context.getResources().getString(R.string.error_validpassword);
            userCallback.onFailure(errorData);
            return;
        }


        JSONObject object = new JSONObject();
        try {
            object.put("login_key", password);
            object.put("login_id", emailOrMobile);
            object.put("login_mode", source);
            if (!ValidatorUtils.isValidEmail(emailOrMobile) && !ValidatorUtils.isNumber(emailOrMobile))
                object.put("login_type", "login_id");

            // The public login passes "" and teacherLogin passes "tms", so this check is what
            // keeps the context key out of plain student logins.
            if (context != null && context.length() > 0) {
                object.put("context", context);
            }
            object.put("manufacturer", DeviceUtils.deviceManufacturer);
        } catch (JSONException|NullPointerException e)
        {

        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).loginUser(body), ResponseType.UserObjectResponse, userCallback);
    }

    /**
     * Teacher login body with "context" fixed to "tms" and the same validation, login_type rule
     * and endpoint as the private login.
     */
    private void teacherLogin(String emailOrMobile, String password, int source, boolean isEmail, boolean isTeacher, final UserCallback<User> userCallback) {
        /**
         * @param emailOrMobile
         * * @param password
         * * @param source
         * * @param isEmail
         * * @param isTeacher
         * * @param userCallback
         * @sdoc This method will responsible for Teacher login.
         */
        if (emailOrMobile == null) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = this.context.getResources().getString(R.string.error_emailormobilerequired);
            userCallback.onFailure(errorData);
            return;
        }

        if (password == null || password.length() < 1) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = this.context.getResources().getString(R.string.error_validpassword);
            userCallback.onFailure(errorData);
            return;
        }


        JSONObject object = new JSONObject();
        try {
            object.put("login_key", password);
            object.put("login_id", emailOrMobile);
            object.put("context", "tms");
            object.put("login_mode", source);
            if (!ValidatorUtils.isValidEmail(emailOrMobile) && !ValidatorUtils.isNumber(emailOrMobile))
                object.put("login_type", "login_id");
            object.put("manufacturer", DeviceUtils.deviceManufacturer);

        } catch (JSONException|NullPointerException e)
        {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).loginUser(body), ResponseType.UserObjectResponse, userCallback);
    }



    /**
     * Goes through HttpCallUtil.apiCall with the SDK Callback type instead of requestAPI, so the
     * internet check and 401 handling of getCallback do not apply. The request object is passed
     * typed, not as a hand-built JSON body.
     */
    @Override
    public void submitGradeChangeRequest(SubmitGradeChangeRequest data, com.caldevio.sdk.Callback<String> callback) {
        /**
         * @param data
         * * @param callback
         * @sdoc This method reponsible for Grade Change request.
         */
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(UserClientAPI.class).submitGradeChangeRequest(data), callback);
    }

    /**
     * Passes userId and type to the endpoint as given; parsing into
     * ActivePersonalizedCourseResponse and all error handling happen inside HttpCallUtil.apiCall.
     */
    @Override
    public void activePersonalizedCourses(String userId, String type, com.caldevio.sdk.Callback<ActivePersonalizedCourseResponse> callback) {
        /**
         * @param userId
         * * @param type
         * * @param callback
         * @sdoc This method Reponsible for Active Personailized Course.
         */
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(UserClientAPI.class).activePersonalizedCourses(userId, type), callback);
    }

    /**
     * Fetches the status of an earlier grade-change request by its id, again through
     * HttpCallUtil.apiCall rather than requestAPI.
     */
    @Override
    public void getGradeChangeRequest(String requestId, com.caldevio.sdk.Callback<GetGradeChangeResponse> callback) {
        /**
         * @param requestId
         * * @param callback
         * @sdoc This method reponsible for Grade Change Request status.
         */
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(UserClientAPI.class).getGradeChangeRequest(requestId), callback);
    }

    /**
     * Both email and mobile are placed in the payload; a null one is omitted by org.json. The
     * payload is sent through requestParentEncryptAPI with the parent send-OTP route, and success
     * yields a message string.
     */
    @Override
    public void commonParentGetOTPEncrypted(String email, String mobile, String context, UserCallback<String> userCallback) {
        /**
         * @param email
         * * @param mobile
         * * @param context
         * * @param userCallback
         * @sdoc This method reponsible for sending parent otp using encryption.
         */
        JSONObject object = new JSONObject();
        try {
            object.put("email", email);
            object.put("mobile", mobile);
            object.put("context", context);

        } catch (JSONException e) {
            //todo nothing
        }


        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The parent-encrypt path maps this request type to ServermessageResponse, so the callback
        // receives the decoded "response.message" string.
        requestParentEncryptAPI(EncryptionType.PARENT_OTP_API, object, userCallback);

    }

    /**
     * Parent resend counterpart of commonParentGetOTPEncrypted, with the same payload and the same
     * message-string result, using the resend route in the encoded metadata.
     */
    @Override
    public void commonParentResendOTPEncrypted(String email, String mobile, String context, UserCallback<String> userCallback) {
        /**
         * @param email
         * * @param mobile
         * * @param context
         * * @param userCallback
         * @sdoc This method reponsible for Resend otp using encryption.
         */
        JSONObject object = new JSONObject();
        try {
            object.put("email", email);
            object.put("mobile", mobile);
            object.put("context", context);

        } catch (JSONException e) {
            //todo nothing
        }


        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestParentEncryptAPI(EncryptionType.PARENT_RESEND_OTP_API, object, userCallback);
    }


    /**
     * Unlike the parent send and resend calls, verification is sent as plain JSON through
     * requestAPI, so it gets the connectivity check and the 401 recovery path.
     */
    @Override
    public void commonVerifyParentOTP(String email, String mobile, String context, String otp, UserCallback<String> responseUserCallback) {
        /**
         * @param email
         * * @param mobile
         * * @param context
         * * @param otp
         * * @param responseUserCallback
         * @sdoc This method responsible for OTP verification.
         */
        JSONObject object = new JSONObject();
        try {
            object.put("email", email);
            object.put("mobile", mobile);
            object.put("otp", otp);
            object.put("context",context);
        } catch (JSONException e) {
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).verifyParentOTP(body), ResponseType.ServermessageResponse, responseUserCallback);
    }

    /**
     * Sends the OTP together with the parent details so the server can verify and link in one
     * step; otpContext is sent under "context" and the result comes back through HttpCallUtil as
     * ParentDetails.
     */
    @Override
    public void addParentByVerify(String parentName, String email, String mobile, int userId, String otp, String otpContext, com.caldevio.sdk.Callback<ParentDetails> callback) {
        /**
         * @param parentName
         * * @param email
         * * @param mobile
         * * @param userId
         * * @param otp
         * * @param otpContext
         * * @param callback
         * @sdoc This method Responsible to add parent for verify sending mobile and otp
         */
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("name", parentName);
            object.put("email", email);
            object.put("mobile", mobile);
            object.put("otp", otp);
            object.put("context", otpContext);
        } catch(JSONException e){
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(UserClientAPI.class).addParentByVerify(body), callback);
    }

    /**
     * Asks the server how the given parent email or mobile is already known; null values are left
     * out of the body by org.json.
     */
    @Override
    public void parentDetailsIdentifier(String parentEmail, String parentMobile, com.caldevio.sdk.Callback<ParentIdentifierResponse> callback) {
        /**
         * @param parentEmail
         * * @param parentMobile
         * * @param callback
         * @sdoc This method responsible for Parent Details identifiers of the email/mobile.
         */
        JSONObject object = new JSONObject();
        try {
            object.put("email", parentEmail);
            object.put("mobile", parentMobile);
        }catch(JSONException e){
            //todo nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toString());
        HttpCallUtil.apiCall(context,mRestAdapter.getApiClient().create(UserClientAPI.class).parentIdentifiers(body),callback);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null turns
     * session-expiry notices off.
     */
    @Override
    public void sessionListener(SessionListener callback) {
        /**
         * @param callback
         * @sdoc This method responsible for SessionListener Callback
         */
        mSessionListener = callback;
    }

    /**
     * Central dispatcher for the UserCallback-based calls. It checks connectivity and, when
     * offline, reports code 1 with the check-internet message synchronously, without sending.
     */
    private <T, U> void requestAPI(final Call<T> call, final ResponseType type, final UserCallback<U> userCallback) {
        /**
         * @param call
         * * @param type
         * * @param userCallback
         * @sdoc This method will check for ValidatorUtils of the internet. If there is no internet it will through error message.
         */
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_checkinternet);
            userCallback.onFailure(errorData);
            return;
        }
        // Cloning leaves the passed Call unexecuted, since a Retrofit call can run only once.
        call.clone().enqueue(getCallback(type, userCallback));
    }

    /**
     * Builds the Retrofit callback that turns an HTTP reply into either ErrorData or a typed
     * result for the UserCallback, and starts session recovery on a 401 reported inside the body.
     */
    private <T, U> Callback<T> getCallback(final ResponseType type, final UserCallback userCallback) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                OttLog.error(TAG, "code:" + response.code() + " type " + String.valueOf(type));
                // Only HTTP 200 is parsed; any other status, including other 2xx codes, goes
                // straight to onFailure with the HTTP code and message.
                if (response.code() == 200) {
                    Object responseObject = null;
                    OttLog.error(TAG, "code:" + response.code() + " type " + response.body().toString());
                    // The ResponseType picks the parser: user details and courses use the array
                    // parser without status, transaction history uses the JSON-array parser,
                    // real-time usage and decryptApi keep the raw string, and every other type
                    // goes through getResponseObject.
                    if (type == ResponseType.UserDetailsResponse || type == ResponseType.UserCoursesResponse) {
                        responseObject = DataHelper.getInstance(context).getResponseArrayObjectWithOutStatus(response.body().toString());
                    }  else if(type==ResponseType.GetTransactionHistory){
                        responseObject = DataHelper.getInstance(context).getResponseJsonArray(response.body().toString());

                    } else if(type==ResponseType.RealTimeUsageAPIResponse){
                        responseObject = response.body().toString();

                    }
                    else if(type==ResponseType.decryptApi){
                        responseObject = response.body().toString();

                    } else {
                        responseObject = DataHelper.getInstance(context).getResponseObject(response.body().toString());
                    }

                    OttLog.error("responseObject", "++++++++++" + responseObject.toString());

                    // A server error carried inside a 200 body arrives here as ErrorData, and
                    // except for 401 the caller is told before any session handling starts.
                    if (responseObject instanceof ErrorData) {
                        ErrorData errorData = (ErrorData) responseObject;
                        OttLog.error(TAG, "ErrorData code:" + errorData.code);
                        int errorCode = errorData.code;
                        if (errorCode != 401)
                            userCallback.onFailure(errorData);
                        // On 401 the caller is not told yet. If the session refresh then succeeds,
                        // the replayed request reports through getOkHttpCallback; if it fails,
                        // onFailure is called with the refresh error.
                        if (errorCode == 401) {
                            OttLog.error(TAG, "preference manager code:" + preferenceManager.getLoggedUser());
                            // The stored user is cleared and the listener notified only when a
                            // user was recorded. The session refresh and replay below happen
                            // either way.
                            if (preferenceManager.getLoggedUser() != null) {
                                preferenceManager.setLoggedInUser("");
                                preferenceManager.setUserClear();
                                if (mSessionListener != null)
                                    mSessionListener.onSessionExpired(errorData);
                            }
                            // Caching is turned off and the client rebuilt before the refresh;
                            // generateSession repeats both steps itself before requesting the
                            // session.
                            RestAdapter.enableCache(false);
                            RestAdapter.getInstance(context).resetClient();
                            // Refresh the session and replay the original request
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo data) {
                                    RestAdapter.getInstance(context).resetClient();
                                    // The original Retrofit request is resent over the raw OkHttp
                                    // client, so the reply is parsed by getOkHttpCallback and not
                                    // by this callback.
                                    RestAdapter.getInstance(context).getHttpClient().newCall(call.request()).clone()
                                            .enqueue(getOkHttpCallback(type, userCallback));
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    userCallback.onFailure(error);
                                }
                            });

                        }else if(errorCode==-1000){
                            // Code -1000 clears the stored user and notifies the listener like
                            // 401, but it does not refresh the session or replay the request.
                            OttLog.debug(TAG,"#getCallback#LoggedInUser");
                            preferenceManager.setLoggedInUser("");
                            preferenceManager.setUserClear();
                            if(mSessionListener!=null)
                                mSessionListener.onSessionExpired(errorData);
                        }


                    } else {
                        switch (type) {
                            case UserObjectResponse:
                                // The full parsed reply is stored as the logged-in user before the
                                // User is delivered. This non-null record is what the 401 branch
                                // later checks before notifying the listener.
                                preferenceManager.setLoggedInUser(responseObject.toString());
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), userCallback, User.class);
                                break;
                            case GenerateOTPmessageResponse:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), userCallback, OTP.class);
                                break;
                            case UpdatePreferenceResponse:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), userCallback, UpdatePreferenceInfo.class);
                                break;
                            // Both plain-message types expect responseObject to be the JSONObject
                            // from getResponseObject and deliver its top-level "message" string.
                            case ServermessageResponse:
                            case UpdatePasswordResponse:
                                try {
                                    userCallback.onSuccess(((JSONObject) responseObject).getString("message"));
                                } catch (JSONException e) {
                                    userCallback.onFailure(new ErrorData(response.code(), response.message()));
                                }
                                break;
                            // A status of true delivers the message; otherwise the nested error
                            // code and message become ErrorData.
                            case logoutResponse:
                                /**
                                 * In this case we want to handle boolean type we need to handle error case from our object.
                                 */
                                try {
                                    JSONObject jobj = (JSONObject) responseObject;
                                    if (jobj.has("status") && jobj.getBoolean("status"))
                                        userCallback.onSuccess(((JSONObject) responseObject).getString("message"));
                                    else {
                                        JSONObject error = jobj.getJSONObject("error");
                                        ErrorData errorData = new ErrorData(error.getInt("code"), error.getString("message"));
                                        userCallback.onFailure(errorData);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The session id, session info and logged user are cleared before
                                // the new session is requested; generateSession clears them again
                                // and then stores the new values.
                                preferenceManager.setSessionInfo("");
                                preferenceManager.setSessionId("");
                                preferenceManager.setLoggedInUser("");
                                Log.e("after logout", "sessionInfo " + preferenceManager.getSessionInfo());
                                Log.e("after logout", "sessionInfo " + preferenceManager.getSessionId());
                                // A refresh failure after logout is ignored; only a successful
                                // refresh swaps in a new adapter.
                                generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                    @Override
                                    public void onSuccess(SessionInfo data) {
                                        mRestAdapter.resetClient();
                                        // The shared adapter field is replaced by a fresh instance
                                        // and given this class's preference manager, so later
                                        // calls through mRestAdapter use it.
                                        mRestAdapter = RestAdapter.getNewInstance();
                                        mRestAdapter.setPreferenceManager(preferenceManager);
                                    }

                                    @Override
                                    public void onFailure(ErrorData error) {

                                    }
                                });
                                break;
                            case VerifySigninIdentifier:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), userCallback, SigninIdentifier.class);
                                break;
                            case SendDownloadLink:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), userCallback, SendDownloadLink.class);
                                break;
                            case GetTransactionHistory:
                                DataHelper.getInstance(context).getUserResponseArrayData(response.body().toString(), userCallback, Transaction.class);
                                break;
                            case getMaskedUserDetails:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), userCallback, UserMaskedDetails.class);
                                break;
                            // The body string is passed through unparsed, matching the raw-string
                            // choice made above for this type.
                            case RealTimeUsageAPIResponse:
                                userCallback.onSuccess(response.body().toString());
                                break;
                            // Unwraps the encrypt endpoint's envelope. A false status becomes
                            // ErrorData from the nested "error" object; otherwise, even when
                            // "status" is absent, the "data" string is passed on for decoding.
                            case decryptApi:
                                try {
                                    JSONObject jobj = new JSONObject(response.body().toString());
                                    if (jobj.has("status") && !jobj.getBoolean("status")) {
                                        JSONObject error = jobj.getJSONObject("error");
                                        ErrorData errorData = new ErrorData(error.getInt("code"), error.getString("message"));
                                        userCallback.onFailure(errorData);
                                    } else {
                                        userCallback.onSuccess(jobj.getString("data"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;

                            // Maps the reply into ParentDetails for addParentForUser through
                            // DataHelper.getUserResponseData.
                            case ParentDetailsResponse:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), userCallback, ParentDetails.class);
                                break;

                        }
                    }

                } else {
                    // Non-200 replies report the HTTP status code and reason phrase unchanged.
                    userCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                OttLog.error(TAG, "on failure : " + error.getMessage());
                // Network-level failures all become code 100000 with the timeout message, the same
                // mapping used by getSendDownloadLink.
                userCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        };
    }

    /**
     * Raw OkHttp callback used only for requests replayed after a 401. OkHttp calls it on a worker
     * thread, so each caller-facing result is posted to the main looper unless it is already
     * running there.
     */
    private <T, U> okhttp3.Callback getOkHttpCallback(final ResponseType type, final UserCallback userCallback) {
        return new okhttp3.Callback() {
            @Override
            public void onResponse(final okhttp3.Call call, okhttp3.Response response) throws IOException {
                OttLog.error(TAG, "getOkHttpCallback :" + response.code());

                if (response.code() == 200) {
                    final Object responseObject;
                    // The body stream can be read only once, so its text is captured here and
                    // reused by the parsing and the posted lambdas.
                    final String body = response.body().string();

                    // The switch has only a default branch, so every type is parsed with
                    // getResponseObject here, including types that getCallback would parse
                    // differently.
                    switch (type) {

                        default:
                            responseObject = DataHelper.getInstance(context).getResponseObject(body);
                    }

                    if (responseObject instanceof ErrorData) {
                        final ErrorData errorData = (ErrorData) responseObject;
                        OttLog.error(TAG, "ErrorData code:" + errorData.code);
                        // Repeats the recovery of getCallback, except that a replay that again gets
                        // 401 only refreshes the session and then reports that error to the caller.
                        if (errorData.code == 401) {
                            if (preferenceManager.getLoggedUser() != null) {
                                preferenceManager.setLoggedInUser("");
                                preferenceManager.setUserClear();
                                if (mSessionListener != null)
                                    mSessionListener.onSessionExpired(errorData);
                            }

                            RestAdapter.enableCache(false);
                            mRestAdapter.resetClient();
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo data) {
                                    RestAdapter.getInstance(context).resetClient();
                                    new Handler(Looper.getMainLooper()).post(() -> userCallback.onFailure(errorData));
                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    // The session callback may arrive off the main thread, so the
                                    // failure is delivered directly only when already on the main
                                    // looper and posted to it otherwise.
                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                        OttLog.error(TAG, "Current thread is Main thread");
                                         userCallback.onFailure(error);
                                    } else {
                                        Handler handler= new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                userCallback.onFailure(error);
                                            }
                                        });
                                    }

                                }
                            });

                        } else {
                            // Non-401 server errors are delivered on the main thread by the same
                            // direct-or-post rule.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                OttLog.error(TAG, "Current thread is Main thread");
                                userCallback.onFailure((ErrorData) responseObject);
                            } else {
                                Handler handler= new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        userCallback.onFailure((ErrorData) responseObject);
                                    }
                                });
                            }
                        }

                    } else {
                        // The success dispatch (deliverReplayedSuccess) runs directly on the main
                        // thread, else inside a lambda posted to it.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            deliverReplayedSuccess(type, body, responseObject, response, userCallback);
                        }else{
                            OttLog.error(TAG,"Current thread is Not Main thread");
                            Handler handler= new Handler(Looper.getMainLooper());
                            handler.post(() -> {
                                OttLog.error(TAG, "Current thread is Not Main thread : "+String.valueOf(type));
                                deliverReplayedSuccess(type, body, responseObject, response, userCallback);
                            });
                        }

                    }

                } else {
                    // A non-200 replay is always posted to the main looper with the HTTP code and
                    // message, even when already on it.
                    response.close();
                    Handler handler= new Handler(Looper.getMainLooper());
                    handler.post( () -> userCallback.onFailure(new ErrorData(response.code(), response.message())));
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException error) {
                OttLog.error(TAG, "on failure : " + error.getMessage());
                Handler handler= new Handler(Looper.getMainLooper());
                // Network failures during a replay map to code 100000 with the timeout message,
                // posted to the main thread.
                handler.post(()-> userCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout))));
            }
        };
    }

    /**
     * Delivers a replayed request's success reply by its type, covering the same types as the
     * success switch of getCallback. Called on the main thread.
     */
    private void deliverReplayedSuccess(ResponseType type, String body, Object responseObject,
                                        okhttp3.Response response, UserCallback userCallback) {
        switch (type) {
            case UserObjectResponse:
                // As in getCallback, a replayed user reply is stored as the logged-in user before
                // the parsed User is delivered.
                preferenceManager.setLoggedInUser(responseObject.toString());
                DataHelper.getInstance(context).getUserResponseData(body, userCallback, User.class);
                break;
            case GenerateOTPmessageResponse:
                DataHelper.getInstance(context).getUserResponseData(body, userCallback, OTP.class);
                break;
            case UpdatePreferenceResponse:
                DataHelper.getInstance(context).getUserResponseData(body, userCallback, UpdatePreferenceInfo.class);
                break;
            case ServermessageResponse:
            case UpdatePasswordResponse:
                try {
                    userCallback.onSuccess(((JSONObject) responseObject).getString("message"));
                } catch (JSONException e) {
                    userCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
                break;
            case VerifySigninIdentifier:
                DataHelper.getInstance(context).getUserResponseData(body, userCallback, SigninIdentifier.class);
                break;
            case SendDownloadLink:
                DataHelper.getInstance(context).getUserResponseData(body, userCallback, SendDownloadLink.class);
                break;
            case GetTransactionHistory:
                DataHelper.getInstance(context).getUserResponseArrayData(body, userCallback, Transaction.class);
                break;
            case getMaskedUserDetails:
                DataHelper.getInstance(context).getUserResponseData(body, userCallback, UserMaskedDetails.class);
                break;
            case ParentDetailsResponse:
                DataHelper.getInstance(context).getUserResponseData(body, userCallback, ParentDetails.class);
                break;
            case RealTimeUsageAPIResponse:
                userCallback.onSuccess(body);
                break;
            case logoutResponse:
            case decryptApi:
                deliverReplayedStatus(type, body, userCallback);
                break;
        }
    }

    /**
     * Delivers a replayed logout or encrypt-envelope reply the way getCallback does: the nested
     * error becomes ErrorData, otherwise the message or the "data" string is passed on. A logout
     * is read from the body's "response" object, as getCallback reads it.
     */
    private void deliverReplayedStatus(ResponseType type, String body, UserCallback userCallback) {
        try {
            JSONObject jobj = new JSONObject(body);
            if (type == ResponseType.logoutResponse)
                jobj = jobj.getJSONObject("response");
            boolean failed = type == ResponseType.logoutResponse
                    ? !(jobj.has("status") && jobj.getBoolean("status"))
                    : jobj.has("status") && !jobj.getBoolean("status");
            if (failed) {
                JSONObject error = jobj.getJSONObject("error");
                userCallback.onFailure(new ErrorData(error.getInt("code"), error.getString("message")));
            } else {
                userCallback.onSuccess(jobj.getString(type == ResponseType.logoutResponse ? "message" : "data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new session from StatusClientAPI using the device, tenant, subtype and product
     * values stored in preferences. On success it replaces every stored session value before
     * notifying the caller.
     */
    private void generateSession(final StatusManager.StatusCallback<SessionInfo> sessionInfoCallback) {
        /**
         * @param sessionInfoCallback
         * @sdoc This method will responsible for Generating session.
         */
        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        OttLog.error(TAG, "tenantCode : " + preferenceManager.getTenantCode());

        // Turns caching off and rebuilds the client so the session request is made with a fresh
        // client.
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(context).resetClient();
        String timeZone=null;
        // The SDK singleton may be absent, in which case a null time zone is passed to
        // getSessionWithTimeZone.
        if(CaldeVioSDK.getInstance()!=null)
            timeZone = CaldeVioSDK.getInstance().getTimeZone();

        RestAdapter.getInstance(context).getApiClient().create(StatusClientAPI.class).
                getSessionWithTimeZone(preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId())
                        , preferenceManager.getTenantCode(),preferenceManager.getDeviceSubType(),preferenceManager.getProductCode(), timeZone).enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                // Only a 200 reply with a non-null body counts; every other outcome reports the
                // response's code and message.
                if (response != null && response.code() == 200) {
                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "generate session : " + response.toString());

                        // Everything user-related is cleared first so no stale user or session
                        // survives. The new id is then stored as both the session id and the
                        // parent session id.
                        preferenceManager.setUserClear();
                        preferenceManager.setLoggedInUser("");
                        preferenceManager.setSessionId("");
                        preferenceManager.setSessionInfo("");
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        preferenceManager.setParentSessionId(sessionInfo.getResponse().getSessionId());
                        // The whole SessionInfo is stored as Gson JSON, so the session details can
                        // be read back from preferences as one string.
                        preferenceManager.setSessionInfo(new Gson().toJson(response.body()));
                        OttLog.error(TAG, "generate session after generating");
                        sessionInfoCallback.onSuccess(response.body());
                        return;
                    }

                }
                sessionInfoCallback.onFailure(new ErrorData(response.code(), response.message()));

            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                // A transport failure while requesting the session reports code 100000 with the
                // timeout message.
                sessionInfoCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));

            }
        });
    }

    /**
     * Maps the request kind to the expected ResponseType and a route string, encodes the route as
     * "metadata" and the payload as "data" through CipherUtils, and posts both to encryptAPI. The
     * reply is decoded and parsed by the inner callback.
     */
    private void requestEncryptAPI(EncryptionType encryptionType, JSONObject mData, final UserCallback otpResponseUserCallback) {
        final ResponseType responseType;
        JSONObject object = new JSONObject();
        JSONObject metaData = new JSONObject();

        switch (encryptionType) {
            case OTP_API:
                responseType = ResponseType.GenerateOTPmessageResponse;
                try {
                    metaData.put("request", "send/otp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case RESEND_OTP_API:
                responseType = ResponseType.ServermessageResponse;
                try {
                    metaData.put("request", "resend/otp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // An unrecognised type leaves responseType null. The request is still sent, and
                // only on success is the caller told "Unknown" with code 1000.
                responseType = null;
                break;


        }
        try {
            // CipherUtils is called with true to encode, and every newline in its output is
            // removed so each value stays a single-line JSON string.
            object.put("metadata", CipherUtils.getObfuscatedData(metaData.toString(), true, context).replace("\n", ""));
            object.put("data", CipherUtils.getObfuscatedData(mData.toString(), true, context).replace("\n", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OttLog.error("Response", "Object" + object.toString());
        OttLog.error("Response", "metadata" + metaData.toString());
        OttLog.error("Response", "mData :: " + mData.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // decryptApi makes getCallback hand over the raw "data" string, which this callback
        // decodes with the same CipherUtils call using false.
        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).encryptAPI(body), ResponseType.decryptApi, new UserCallback<String>() {
            @Override
            public void onSuccess(String data) {
                OttLog.error("succesData", "+====++++" + data);
                if (responseType != null) {

                    String decryptedData = CipherUtils.getObfuscatedData(data, false, context);
                    OttLog.error("decryptedData", "+====++++" + decryptedData);

                    if (responseType == ResponseType.GenerateOTPmessageResponse) {

                        // For OTP requests the decoded text is parsed by DataHelper directly into
                        // an OTP for the caller.
                        DataHelper.getInstance(context).getUserResponseData(decryptedData, otpResponseUserCallback, OTP.class);


                    } else if (responseType == ResponseType.ServermessageResponse) {
                        JSONObject responseData = null;
                        try {
                            responseData = new JSONObject(decryptedData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // A decoded reply with status false becomes ErrorData from its "error"
                            // object. If "status" is absent, the code goes on to read the message.
                            if (responseData.has("status") && !responseData.getBoolean("status")) {
                                JSONObject error = responseData.getJSONObject("error");
                                ErrorData errorData = new ErrorData(error.getInt("code"), error.getString("message"));
                                otpResponseUserCallback.onFailure(errorData);

                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Success expects the message nested under "response", unlike the
                            // top-level "message" read in getCallback.
                            otpResponseUserCallback.onSuccess(((JSONObject) responseData).getJSONObject("response").getString("message"));
                        } catch (JSONException e) {
                            Log.e("exception", "+++++++" + e.getMessage());

                        }
                    }
                } else {
                    otpResponseUserCallback.onFailure(new ErrorData(1000, "Unknown"));
                }

            }

            @Override
            public void onFailure(ErrorData data) {
                // Any failure from requestAPI, including the offline code 1 or a server error
                // code, is re-reported as code 100000, and only the message text is kept.
                otpResponseUserCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, data.message));

            }
        });
    }

    /**
     * Parent version of requestEncryptAPI: it posts to parentEncryptAPI, and both parent types map
     * to ServermessageResponse, so callers receive the decoded "response.message" string.
     */
    private void  requestParentEncryptAPI(EncryptionType encryptionType, JSONObject mData, final UserCallback otpResponseUserCallback){
        final ResponseType responseType;
        JSONObject object = new JSONObject();
        JSONObject metaData = new JSONObject();

        switch (encryptionType) {
            case PARENT_OTP_API:
                responseType = ResponseType.ServermessageResponse;
                try {
                    // The route string tells the encrypt endpoint which parent OTP operation the
                    // encoded payload is for; the resend case below uses its own route.
                    metaData.put("request", "send/parent/otp/v2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case PARENT_RESEND_OTP_API:
                responseType = ResponseType.ServermessageResponse;
                try {
                    metaData.put("request", "resend/parent/otp/v2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                responseType = null;
                break;


        }
        try {
            // Encodes the parent route and payload with the same CipherUtils call and newline
            // removal as the non-parent path.
            object.put("metadata", CipherUtils.getObfuscatedData(metaData.toString(), true, context).replace("\n", ""));
            object.put("data", CipherUtils.getObfuscatedData(mData.toString(), true, context).replace("\n", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OttLog.error("Response", "Object" + object.toString());
        OttLog.error("Response", "metadata" + metaData.toString());
        OttLog.error("Response", "mData :: " + mData.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        requestAPI(mRestAdapter.getApiClient().create(UserClientAPI.class).parentEncryptAPI(body), ResponseType.decryptApi, new UserCallback<String>() {
            @Override
            public void onSuccess(String data) {
                OttLog.error("succesData", "+====++++" + data);
                if (responseType != null) {

                    String decryptedData = CipherUtils.getObfuscatedData(data, false, context);
                    OttLog.error("decryptedData", "+====++++" + decryptedData);

                    if (responseType == ResponseType.GenerateOTPmessageResponse) {

                        DataHelper.getInstance(context).getUserResponseData(decryptedData, otpResponseUserCallback, OTP.class);


                    } else if (responseType == ResponseType.ServermessageResponse) {
                        JSONObject responseData = null;
                        try {
                            responseData = new JSONObject(decryptedData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // A status of false in the decoded parent reply becomes ErrorData
                            // built from the nested error code and message.
                            if (responseData.has("status") && !responseData.getBoolean("status")) {
                                JSONObject error = responseData.getJSONObject("error");
                                ErrorData errorData = new ErrorData(error.getInt("code"), error.getString("message"));
                                otpResponseUserCallback.onFailure(errorData);

                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // The message is read from the nested "response" object, the same
                            // layout as the non-parent path expects.
                            otpResponseUserCallback.onSuccess(((JSONObject) responseData).getJSONObject("response").getString("message"));
                        } catch (JSONException e) {
                            Log.e("exception", "+++++++" + e.getMessage());

                        }
                    }
                } else {
                    otpResponseUserCallback.onFailure(new ErrorData(1000, "Unknown"));
                }

            }

            @Override
            public void onFailure(ErrorData data) {
                // As in requestEncryptAPI, every failure is re-reported as code 100000, and only
                // the message of the original ErrorData is kept.
                otpResponseUserCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, data.message));

            }
        });
    }

}
