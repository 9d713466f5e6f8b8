/*
 * Runs the parent-facing SDK calls: each public method builds a JSON body or path arguments for
 * ParentAPI, sends it through the shared RestAdapter clients and reports the outcome to the
 * caller's ParentCallback. Most calls go through requestAPI, whose Retrofit callback from
 * getCallback reads the body's status flag. It then handles session acquisition or logout itself,
 * or hands the body with its ResponseType to DataHelper for parsing. When the body reports a 401
 * and a logged user is stored, it notifies the registered SessionListener, fetches a new session
 * with generateSession and replays the original request through plain OkHttp with
 * getOkHttpCallback. The OTP methods named WithEncryption or Encrypted wrap their payload in
 * requestEncryptAPI, and a few report calls use HttpCallUtil.apiCall instead.
 */
package com.caldevio.sdk.managers.parent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.caldevio.sdk.R;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.EncryptionType;
import com.caldevio.sdk.enums.ParentOTPContext;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.OTP;
import com.caldevio.sdk.model.ParentDetails;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.managers.ManagerRes;
import com.caldevio.sdk.model.parent.AcquireSessionResponse;
import com.caldevio.sdk.model.parent.ParentLoginResponse;
import com.caldevio.sdk.model.parent.StudentResponse;
import com.caldevio.sdk.model.parentmodel.ContentScheduledResponse;
import com.caldevio.sdk.model.parentmodel.ParentCalenderResponse;
import com.caldevio.sdk.model.parentmodel.ResourceCompletionResponse;
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse;
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse;
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse;
import com.caldevio.sdk.model.progressSummary.timeSpent.TimeSpentResponse;
import com.caldevio.sdk.model.recentConcepts.RecentConceptsResponse;
import com.caldevio.sdk.model.recentlyTakenTests.getRecentTests.RecentTakeTestsResponse;
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse;
import com.caldevio.sdk.model.subjectProgress.UserChapterCompletionResponse;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.ParentAPI;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.CipherUtils;
import com.caldevio.sdk.utils.HttpCallUtil;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.PreferencesUtils;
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
 * Shares one RestAdapter, PreferenceManager and optional SessionListener across all calls, so a
 * session refresh triggered by one request changes the session and client that later requests use.
 */
public class ParentManagerImpl implements ParentManager {

    private PreferenceManager preferenceManager;
    /**
     * Taken from RestAdapter.getInstance in the constructor; the methods read getApiClient or
     * getParentAPIClient from it on every call, so they pick up whatever client the last
     * resetClient left in place.
     */
    private RestAdapter      mRestAdapter;
    private Context          context;
    /**
     * Null until sessionListener is called; both 401 paths check for null before notifying it.
     */
    private SessionListener  mSessionListner;
    private String TAG = "ParentManagerImpl";


    /**
     * Caching is switched off as soon as the manager is built, and the session refresh code
     * switches it off again before rebuilding the client.
     */
    public ParentManagerImpl(Context ctx, PreferenceManager preferenceManager) {
        this.context = ctx;
        this.preferenceManager = preferenceManager;
        mRestAdapter = RestAdapter.getInstance(context);
        mRestAdapter.enableCache(false);
    }

    @Override
    public void addParentDetails(final String name,
                                 final String email,
                                 final String mobile,
                                 final ParentCallback<String> parentCallback) {
        // Org.json's put drops the key when the value is null, so a null name, email or mobile is
        // simply left out of the body instead of being sent as a JSON null.
        final JSONObject mData = new JSONObject();
        try {
            mData.put("name", name);
            mData.put("email", email);
            mData.put("mobile", mobile);
        } catch (JSONException e) {

        }
        // The same pattern recurs throughout: the JSONObject is turned into its text form and sent
        // as a UTF-8 JSON request body; ServermessageResponse lets DataHelper turn the reply into
        // the String the callback expects.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).addParentDetails(body), ResponseType.ServermessageResponse, parentCallback);

    }

    @Override
    public void setPassCode(final String passCode, final ParentCallback<String> parentCallback) {
        // The passcode goes in as a string under the single key passcode; a null passcode produces
        // an empty JSON object {}.
        final JSONObject mData = new JSONObject();

        try {
            mData.put("passcode", passCode);

        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).setPasscode(body), ResponseType.ServermessageResponse, parentCallback);

    }

    @Override
    public void verifyPassCode(final String passCode, final ParentCallback<String> parentCallback) {
        // Builds the same one-key body as setPassCode and differs only in the ParentAPI endpoint
        // it is sent to.
        final JSONObject mData = new JSONObject();

        try {
            mData.put("passcode", passCode);

        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).verifyPasscode(body), ResponseType.ServermessageResponse, parentCallback);

    }

    @Override
    public void resetPassCode(final int referenceId, final int otp, final String passcode, final ParentCallback<String> parentCallback) {
        // The reference id and the OTP are both ints here, so they go out as JSON numbers, unlike
        // the string OTP that parentLogin and verifyOTP send.
        final JSONObject mData = new JSONObject();

        try {
            mData.put("otpReferenceId", referenceId);
            mData.put("otp", otp);
            mData.put("passcode", passcode);

        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).resetPasscode(body), ResponseType.ServermessageResponse, parentCallback);

    }

    @Override
    public void sessionListener(SessionListener sessionListener) {
        // Only one listener is kept; a later call replaces the earlier one, and passing null stops
        // session-expiry notices.
        mSessionListner = sessionListener;

    }

    /**
     * Enqueues a clone, so the Call passed in is never executed itself. U is not tied to T: the
     * ResponseType alone decides which result DataHelper hands to the callback, so the callback's
     * type must match that ResponseType.
     */
    private <U, T> void requestAPI(Call<T> call, ResponseType type, ParentCallback<U> parentCallback) {
        call.clone().enqueue(getCallback(type, parentCallback));
    }
    /**
     * Parses the object's text into the given class with a fresh Gson. Any exception or
     * OutOfMemoryError yields null; the caller at the session branch then fails on dereference,
     * and getCallback's catch reports that as a failure with HTTP code 200.
     */
    public <T> Object getDataFromJSONObject(final JSONObject data, final Class<T> jsonResponseClass) {
        OttLog.error(TAG, "Response Object" + data);
        try {
            return new Gson().fromJson(data.toString(), jsonResponseClass);
        } catch (final Exception e) {
            Log.e("TAG", "getDataFromJSONObject: " + e.getMessage());
        } catch (final OutOfMemoryError e) {

        }
        return null;
    }

    /**
     * The callback only treats HTTP 200 as a reply to inspect. It relies on the body's toString
     * yielding the JSON text, because the body is reparsed into a JSONObject before anything is
     * checked.
     */
    private <T, U> Callback<T> getCallback(final ResponseType type, final ParentCallback parentCallback) {

        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Any other HTTP status goes straight to onFailure with that status code and
                // message, without reading the body.
                if (response.code() == 200) {
                    try {
                        // Any exception from here on, such as unparsable text or a missing status,
                        // error or code key, lands in the catch below and becomes a failure
                        // carrying code 200 and the HTTP message.
                        final JSONObject result = new JSONObject(response.body().toString());
                        // Checked before the status flag, so for decryptApi the whole body reaches
                        // DataHelper whatever its status value; requestEncryptAPI's wrapper
                        // callback depends on this.
                        if (type == ResponseType.decryptApi) {
                            DataHelper.getInstance(context).getParentManagerResponseData(response.body().toString(), type, parentCallback);
                            return;
                        }
                        if (result.getBoolean("status")) {
                            if (type == ResponseType.SessionAcquireResponse) {
                                // Steps run in a set order: the session id and the parent box id
                                // are saved first, then the client is reset, and only then does
                                // the caller hear of success with the parsed
                                // AcquireSessionResponse.
                                final AcquireSessionResponse userResponse = (AcquireSessionResponse) getDataFromJSONObject(result.getJSONObject("response"), AcquireSessionResponse.class);
                                preferenceManager.setSessionId(userResponse.getSession().getSessionId());
                                PreferencesUtils.putString(context, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.PARENT_BOX_ID, userResponse.getSession().getBoxId());
                                RestAdapter.getInstance(context).resetClient();
                                parentCallback.onSuccess(userResponse);
                            } else if (type == ResponseType.ParenLogoutResponse) {
                                try {
                                    // On logout the stored parent box id is overwritten with an
                                    // empty string before the server's response.message is handed
                                    // to the caller.
                                    if (result.has("status") && result.getBoolean("status")) {
                                        PreferencesUtils.putString(context, PreferencesUtils.SDK_PREFERENCE_NAME, Constants.PARENT_BOX_ID, "");
                                        parentCallback.onSuccess(result.getJSONObject("response").getString("message"));

                                    } else {
                                        final JSONObject error = result.getJSONObject("error");
                                        parentCallback.onFailure(new ErrorData(error.getInt("code"), error.getString("message")));
                                    }
                                } catch (JSONException e) {
                                    // A reply missing response.message, or missing an error object
                                    // in the else branch, is reported with the HTTP code and
                                    // message instead.
                                    e.printStackTrace();
                                    parentCallback.onFailure(new ErrorData(response.code(), response.message()));
                                }


                            } else {
                                // Every other ResponseType is left to DataHelper, which parses the
                                // body for that type and calls the callback itself.
                                DataHelper.getInstance(context).getParentManagerResponseData(response.body().toString(), type, parentCallback);
                            }
                        } else {
                            // The code checked here comes from the body's error object, not the
                            // HTTP status, so a 401 can arrive inside an HTTP 200 reply.
                            int code = result.getJSONObject("error").getInt("code");
                            if (code == 401) {
                                // The refresh and replay run only when a logged user is stored;
                                // the stored user is cleared before the listener hears of the
                                // expiry.
                                if (preferenceManager.getLoggedUser() != null) {
                                    OttLog.debug(" ", "#getCallback#LoggedInUser");
                                    preferenceManager.setLoggedInUser("");
                                    if (mSessionListner != null) {
                                        mSessionListner.onSessionExpired(new ErrorData(401, "Session Expired"));
                                    }
                                    // Cache is switched off and the client rebuilt before asking
                                    // for a new session; generateSession resets the client once
                                    // more itself.
                                    RestAdapter.enableCache(false);
                                    RestAdapter.getInstance(context).resetClient();
                                    generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                        @Override
                                        public void onSuccess(SessionInfo data) {
                                            OttLog.error(TAG, "generate session : " + response.toString());
                                            RestAdapter.getInstance(context).resetClient();
                                            // After the new session is stored, the original
                                            // okhttp3.Request (same URL, headers and body) is sent
                                            // again on the rebuilt client's HttpClient. Its
                                            // outcome comes back through getOkHttpCallback, not
                                            // through this Retrofit callback.
                                            RestAdapter.getInstance(context).getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(type, parentCallback));

                                        }

                                        @Override
                                        public void onFailure(ErrorData errorData) {
                                            OttLog.error(TAG, "generate session after generating " + errorData.toString());
                                            // If the session cannot be renewed, the caller gets
                                            // the session error unchanged, not the original 401.
                                            parentCallback.onFailure(errorData);
                                        }


                                    });
                                }

                            } else {
                                // Any other error code is passed on with the code and message from
                                // the body's error object.
                                parentCallback.onFailure(new ErrorData(result.getJSONObject("error").getInt("code"), result.getJSONObject("error").getString("message")));
                            }

                        }
                    } catch (Exception e) {
                        parentCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    parentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }

            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport failures and timeouts all map to Constants.API_REQUEST_FAILED with the
                // timeout string resource; the caller is called before the throwable's message is
                // logged.
                parentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
                android.util.Log.e("Error", t.getMessage());
            }
        };
    }

    /**
     * Handles the single replay made after a session refresh. OkHttp runs these callbacks on its
     * own worker threads, so every outcome is posted to the main looper or delivered directly when
     * already on it.
     */
    private <T, U> okhttp3.Callback getOkHttpCallback(final ResponseType type, ParentCallback<U> parentCallback) {
        return new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                OttLog.error(TAG, "on failure : " + e.getMessage());
                new Handler(Looper.getMainLooper()).post(()-> {
                    parentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                OttLog.error(TAG, "getOkHttpCallback :" + response.code());
                if (response.code() == 200) {
                    // The body can be read only once, so it is kept in responseBody and that
                    // string is reused for both the error check and the later parse.
                    final String responseBody = response.body().string();
                    // DataHelper.getResponseObject returns an ErrorData when the body carries an
                    // error; any other object counts as a usable reply.
                    final Object objectData = DataHelper.getInstance(context).getResponseObject(responseBody);
                    if (objectData instanceof ErrorData) {
                        OttLog.error(TAG, "ErrorData code:" + ((ErrorData) objectData).code);
                        ErrorData error = (ErrorData) objectData;
                        // A second 401 clears the logged user and the stored user data, and resets
                        // the client even when no user is stored. It renews the session again but
                        // does not replay a third time: the caller always gets the 401 ErrorData
                        // on success, or the session error on failure.
                        if (error.code == 401) {

                            if (preferenceManager.getLoggedUser() != null) {

                                preferenceManager.setLoggedInUser("");
                                preferenceManager.setUserClear();
                                if (mSessionListner != null) {
                                    mSessionListner.onSessionExpired(error);
                                }
                            }
                            RestAdapter.enableCache(false);
                            mRestAdapter.resetClient();
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {

                                                @Override
                                                public void onSuccess(SessionInfo data) {
                                                    RestAdapter.getInstance(context).resetClient();
                                                    // Posted to the main looper because
                                                    // generateSession's callback may not run on it,
                                                    // keeping the caller's callback on the main thread.
                                                    new Handler(Looper.getMainLooper()).post(() -> parentCallback.onFailure(error));
                                                }

                                                @Override
                                                public void onFailure(ErrorData errorData) {
                                                    // Delivers directly when already on the main thread
                                                    // and posts otherwise, so the caller's failure
                                                    // callback always runs on the main thread.
                                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                                        OttLog.error(TAG, "Current thread is Main thread");
                                                        // This is the main thread.
                                                        parentCallback.onFailure(errorData);
                                                    } else {
                                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                parentCallback.onFailure(errorData);
                                                            }
                                                        });
                                                    }

                                                }
                                            }

                            );
                        } else {
                            // Errors other than 401 are passed to the caller unchanged, on the
                            // main thread.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                OttLog.error(TAG, "Current thread is Main thread");
                                // This is the main thread.
                                parentCallback.onFailure(error);
                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parentCallback.onFailure(((ErrorData) objectData));
                                    }
                                });
                            }
                        }
                    } else {
                        // On an OkHttp worker thread this check is false, so the parse by
                        // ResponseType and the caller's success callback are normally posted to
                        // the main thread.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            DataHelper.getInstance(context).getParentManagerResponseData(responseBody, type, parentCallback);

                        } else {

                            OttLog.error(TAG, "Current thread is Not Main thread");
                            new Handler(Looper.getMainLooper()).post(() -> {
                                DataHelper.getInstance(context).getParentManagerResponseData(responseBody, type, parentCallback);
                            });

                        }


                    }
                } else {
                    // Closing frees the unread body; the status code and message are still
                    // readable afterwards and are what the caller receives.
                    response.close();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        parentCallback.onFailure(new ErrorData(response.code(), response.message()));
                    });

                }

            }
        };
    }

    /**
     * Requests a fresh anonymous session for this device using the stored device id, device type,
     * tenant code, device subtype and product code. Any logged-in state is discarded before the
     * new session is stored.
     */
    private void generateSession(StatusManager.StatusCallback<SessionInfo> statusCallback) {
        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        OttLog.error(TAG, "tenantCode : " + preferenceManager.getTenantCode());
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(context).resetClient();
        // Stays null when no CaldeVioSDK instance exists, and the session request then goes out
        // with a null time zone.
        String timeZone = null;
        if (CaldeVioSDK.getInstance() != null)
            timeZone = CaldeVioSDK.getInstance().getTimeZone();
        RestAdapter.getInstance(context).getApiClient().create(StatusClientAPI.class).getSessionWithTimeZone(
                preferenceManager.getDeviceUniqueId(),
                Integer.toString(preferenceManager.getYuppDeviceId()),
                preferenceManager.getTenantCode(),
                preferenceManager.getDeviceSubType(),
                preferenceManager.getProductCode(), timeZone
        ).enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                if (response != null && response.code() == 200) {
                    if (response.body() != null) {
                        OttLog.error(TAG, "generate session : " + response.toString());
                        // Old user, login and session values are blanked first. The new session id
                        // is then written both as the session id and as the parent session id, and
                        // the whole SessionInfo is stored as Gson JSON.
                        preferenceManager.setUserClear();
                        preferenceManager.setLoggedInUser("");
                        preferenceManager.setSessionId("");
                        preferenceManager.setSessionInfo("");
                        preferenceManager.setSessionId(response.body().getResponse().getSessionId());
                        preferenceManager.setParentSessionId(response.body().getResponse().getSessionId());
                        preferenceManager.setSessionInfo(new Gson().toJson(response.body()));
                        // Reads the id back through getSessionInfo, which checks that the stored
                        // JSON round-trips to the same session.
                        OttLog.error(TAG, "generate session after generating " + preferenceManager.getSessionInfo().getSessionId());

                        statusCallback.onSuccess(response.body());
                        return;
                    }
                }
                // Any non-200 reply, or a 200 with an empty body, is reported as a failure
                // carrying the HTTP code and message.
                statusCallback.onFailure(new ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                statusCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }


    @Override
    public void getCourseCalendar(String userId,
                                  long fromDate,
                                  long toDate,
                                  int pageSize,
                                  int pageNumber,
                                  final ParentCallback<ParentCalenderResponse> parentCallback) {
        // Dates are long values and the paging values are passed to the endpoint as given; the
        // reply is parsed as parentCalenderResponse.
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getCourseCalendar(userId, fromDate, toDate, pageSize, pageNumber), ResponseType.parentCalenderResponse, parentCallback);
    }

    @Override
    public void getContentScheduledDates(String userId,
                                         long fromDate, long toDate, final ParentCallback<ContentScheduledResponse> parentCallback) {
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getContentScheduledDates(userId, fromDate, toDate), ResponseType.contentScheduledDaysResponse, parentCallback);

    }

    @Override
    public void getContentCompletion(String userId,
                                     long fromDate,
                                     long toDate,
                                     final ParentCallback<ResourceCompletionResponse> parentCallback) {
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getContentCompletion(userId, fromDate, toDate), ResponseType.ResourceCompletionResponse, parentCallback);

    }

    @Override
    public void getRecentTakenTestSubjects(String userId,
                                           ParentCallback<RecentSubjectsResponse> parentCallback) {
        // Goes through HttpCallUtil.apiCall instead of requestAPI, so getCallback's status check
        // and session replay are not part of this path, and error handling is left to
        // HttpCallUtil.
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(ParentAPI.class).getRecentTakenTestSubjects(userId),
                parentCallback);
    }

    @Override
    public void getRecentTakenTestsResult(String userId,
                                          int pageSize,
                                          int pageNumber,
                                          String subjectId,
                                          final ParentCallback<RecentTakeTestsResponse> parentCallback) {
        // The log line below runs right after the request is queued, not when it completes.
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getRecentTakenTests(userId, pageSize, pageNumber, subjectId), ResponseType.RecentTakenTests, parentCallback);
        Log.e("Data", "RecentTakenTestsResult");
    }

    @Override
    public void getTimeSpentData(String userId,
                                 String fromDate,
                                 String toDate,
                                 ParentCallback<TimeSpentResponse> parentCallback) {
        // Unlike the requestAPI report calls, the time-spent, subject-analysis, content-analysis
        // and content-completion summaries take dates as strings and go through HttpCallUtil.
        HttpCallUtil.apiCall(context, getParentAPI().getTimeSpentData(userId, fromDate, toDate),
                parentCallback);
        Log.e("Data", "TimeSpentTests");
    }

    /**
     * Builds a new ParentAPI proxy from the current general API client on each call, so it follows
     * any client rebuilt by resetClient.
     */
    ParentAPI getParentAPI() {
        return mRestAdapter.getApiClient().create(ParentAPI.class);
    }

    @Override
    public void getSubjectAnalysisData(String userId,
                                       String fromDate,
                                       String toDate,
                                       ParentCallback<SubjectAnalysisResponse> parentCallback) {

        HttpCallUtil.apiCall(context, getParentAPI().getSubjectAnalysisData(userId, fromDate, toDate),
                parentCallback);

        Log.e("Data", "SUBJECTANALYSIS");
    }

    @Override
    public void getContentAnalysisData(String userId,
                                       String fromDate,
                                       String toDate,
                                       ParentCallback<ContentAnalysisResponse> parentCallback) {

        HttpCallUtil.apiCall(context, getParentAPI().getContentAnalysisData(userId, fromDate, toDate),
                parentCallback);

        Log.e("Data", "CONTENTANALYSIS");
    }

    @Override
    public void getContentCompletionData(String userId,
                                         String fromDate,
                                         String toDate,
                                         ParentCallback<ContentCompletionResponse> parentCallback) {

        HttpCallUtil.apiCall(context, getParentAPI().getContentCompletionData(userId, fromDate, toDate),
                parentCallback);

        Log.e("Data", "CONTENTCOMPETION");
    }



    @Override
    public void recentConceptTests(String userId,
                                   int pageSize,
                                   int pageNumber,
                                   ParentCallback<RecentConceptsResponse> parentCallback) {
        // Shares RecentConceptsResponse as its callback type with the subject-filtered variant
        // below, but each uses its own ResponseType for parsing.
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getRecentConceptsTests(userId, pageSize, pageNumber), ResponseType.RECENTCONCEPTSTESTS, parentCallback);
        Log.e("Data", "RECENTCONCEPTSTESTS");

    }

    @Override
    public void recentConceptTestswithSubjects(String userId,
                                               int pageSize,
                                               int pageNumber,
                                               String subjectId,
                                               ParentCallback<RecentConceptsResponse> parentCallback) {
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getRecentConceptsTestswithSubjects(userId, pageSize, pageNumber, subjectId), ResponseType.RECENTCONCETSSUBJECTS, parentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressContentAnalysis(String userId,
                                                  String subjectId,
                                                  ParentCallback<ContentAnalysisResponse> parentCallback) {
        // Both overloads parse the reply as CONTENTANALYSIS; the second one only adds the date
        // range to the request.
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentAnalysisData(userId, subjectId), ResponseType.CONTENTANALYSIS, parentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressContentAnalysis(String userId,
                                                  String subjectId,
                                                  String fromDate,
                                                  String toDate,
                                                  ParentCallback<ContentAnalysisResponse> parentCallback) {
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentAnalysisData(userId, subjectId,fromDate,toDate), ResponseType.CONTENTANALYSIS, parentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressChapterCompletion(String userId,
                                                    String subjectId,
                                                    ParentCallback<UserChapterCompletionResponse> parentCallback) {
        // Both chapter-completion overloads parse with CHAPTERANALYSIS; the dated one passes
        // fromDate and toDate after userId and subjectId.
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressChapterCompletionData(userId, subjectId), ResponseType.CHAPTERANALYSIS, parentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressChapterCompletion(String userId,
                                                    String subjectId,
                                                    String fromDate,
                                                    String toDate,
                                                    ParentCallback<UserChapterCompletionResponse> parentCallback) {
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressChapterCompletionData(userId, subjectId, fromDate, toDate), ResponseType.CHAPTERANALYSIS, parentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressContentCompletion(String userId, String subjectId, ParentCallback<ContentCompletionResponse> parentCallback) {
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentCompletion(userId, subjectId), ResponseType.CONTENTCOMPETION, parentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");
    }

    @Override
    public void getSubjectProgressContentCompletion(String userId, String subjectId, String fromDate, String toDate, ParentCallback<ContentCompletionResponse> parentCallback) {
        // The four-argument ParentAPI method receives fromDate first, then userId, subjectId and
        // toDate; keep this order in step with that method's declaration when changing either
        // side.
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getSubjectProgressContentCompletion(fromDate,userId, subjectId, toDate), ResponseType.CONTENTCOMPETION, parentCallback);
        Log.e("Data", "RECENTCONCETSSUBJECTS");

    }


    @Override
    public void getRecentTakenTestsResult(String userId, int pageSize, int pageNumber, final ParentCallback<RecentTakeTestsResponse> parentCallback) {
        // Overload without a subject filter; it uses the three-argument ParentAPI call and the
        // same RecentTakenTests parsing.
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getRecentTakenTests(userId, pageSize, pageNumber), ResponseType.RecentTakenTests, parentCallback);
        Log.e("Data", "RecentTakenTestsResult");
    }

    @Override
    public void parentGetOTP(String parentEmailOrNumber, String context, final ParentCallback<OTP> parentCallback) {


        // Inside this method the String parameter named context hides the Context field, so
        // context here means the OTP context sent to the server.
        JSONObject mData = new JSONObject();

        // "admin--" e-mails and "00" numbers use the dummy OTP endpoint
        if (parentEmailOrNumber.startsWith("admin--") || ValidatorUtils.numberWithOutCountryCode(parentEmailOrNumber).startsWith("00")) {
            try {
                if (ValidatorUtils.isValidEmail(parentEmailOrNumber)) {
                    mData.put("email", parentEmailOrNumber.replaceFirst("admin--", ""));
                } else {
                    mData.put("mobile", parentEmailOrNumber.replaceFirst("00",""));
                }
                // The dummy endpoint always receives PARENT_LOGIN_DUMMY as its context, whatever
                // context the caller passed.
                mData.put("context", ParentOTPContext.PARENT_LOGIN_DUMMY.getContextType());
            } catch (JSONException ignored) {
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
            requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getParentDummyOtp(body), ResponseType.GenerateOTPmessageResponse, parentCallback);
            Log.e("data", "parentGetDummyOTP: "+parentEmailOrNumber);
        } else {
            try {
                if (ValidatorUtils.isValidEmail(parentEmailOrNumber)) {
                    mData.put("email", parentEmailOrNumber);
                } else {
                    // Any string that isValidEmail rejects is sent as mobile, so malformed emails
                    // also go out under that key.
                    mData.put("mobile", parentEmailOrNumber);
                }
                mData.put("context", context);
            } catch (JSONException ignored) {
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
            requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).getParentOTP(body), ResponseType.GenerateOTPmessageResponse, parentCallback);
            Log.e("Data", "RecentTakenTestsResult");
        }
    }

    @Override
    public void parentResendOTP(Long otpReferenceId, final ParentCallback<OTP> parentCallback) {
        JSONObject mData = new JSONObject();

        try {
            // A null id makes put drop the key, so the body becomes {}; a non-null Long goes out
            // as a JSON number under reference_id.
            mData.put("reference_id", otpReferenceId);
        } catch (JSONException ignored) {
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).parentResendOTP(body), ResponseType.GenerateOTPmessageResponse, parentCallback);

    }

    @Override
    public void parentGetOTPWithEncryption(String parentEmailOrNumber, String context, final ParentCallback<OTP> parentCallback) {

        // The encrypted variant uses the keys mobileNumber and requestContext instead of mobile
        // and context, and it skips the dummy-account prefix handling.
        JSONObject mData = new JSONObject();
        try {
            if (ValidatorUtils.isValidEmail(parentEmailOrNumber)) {
                mData.put("email", parentEmailOrNumber);
            } else {
                mData.put("mobileNumber", parentEmailOrNumber);
            }
            mData.put("requestContext", context);
        } catch (JSONException ignored) {
        }

        requestEncryptAPI(EncryptionType.PARENT_OTP_API, mData, parentCallback);
    }

    @Override
    public void parentResendOTPWithEncryption(Long otpReferenceId, final ParentCallback<OTP> parentCallback) {
        JSONObject mData = new JSONObject();

        try {
            // The id is sent as a string; a null otpReferenceId throws NullPointerException out of
            // this method, because only JSONException is caught.
            mData.put("referenceId", otpReferenceId.toString());
        } catch (JSONException ignored) {
        }

        requestEncryptAPI(EncryptionType.PARENT_RESEND_OTP_API, mData, parentCallback);
    }

    /**
     * Sends every encoded call to one encryptAPI endpoint. The EncryptionType picks the request
     * path placed in the metadata and the ResponseType used to read the decoded reply; the reply
     * itself travels as decryptApi and is decoded in the wrapper callback below.
     */
    private void requestEncryptAPI(EncryptionType encryptionType, JSONObject mData, ParentCallback otpResponseUserCallback) {

        JSONObject payloadObject = new JSONObject();
        JSONObject metaDataObject = new JSONObject();
        // Stays null for any EncryptionType not matched by the switch; the request is still sent,
        // and the wrapper then reports error 1000 "Unknown".
        ResponseType mResponseType = null;
        switch (encryptionType) {
            case PARENT_OTP_API:
                mResponseType = ResponseType.GenerateOTPmessageResponse;
                try {
                    metaDataObject.put("request", "send/parent/otp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            case PARENT_RESEND_OTP_API:
                mResponseType = ResponseType.GenerateOTPmessageResponse;
                try {
                    metaDataObject.put("request", "resend/parent/otp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case PARENT_OTP_UPDATE:
                mResponseType = ResponseType.ServermessageResponse;
                try {
                    metaDataObject.put("request", "send/parent/otp/v2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case PARENT_OTP_RESEND_UPDATE:
                mResponseType = ResponseType.ServermessageResponse;
                try {
                    metaDataObject.put("request", "resend/parent/otp/v2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

        }

        try {
            payloadObject.put("metadata", CipherUtils.getObfuscatedData(metaDataObject.toString(), true, context).replace("\n", ""));
            payloadObject.put("data", CipherUtils.getObfuscatedData(mData.toString(), true, context).replace("\n", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OttLog.error("requestEncryptAPI", "Object" + payloadObject.toString());
        OttLog.error("requestEncryptAPI", "metadata" + metaDataObject.toString());
        OttLog.error("requestEncryptAPI", "mData :: " + mData.toString());

        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payloadObject.toString());
        // The copy is needed because mResponseType is reassigned in the switch, and the anonymous
        // callback may capture only effectively final locals.
        ResponseType finalMResponseType = mResponseType;
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).encryptAPI(body), ResponseType.decryptApi, new ParentCallback<String>() {
            @Override
            public void onSuccess(String data) {
                OttLog.error("succesData", "+====++++" + data);
                if (finalMResponseType != null) {
                    data = (String) CipherUtils.getObfuscatedData(data, false, context);
                    OttLog.error("decryptedData", "+====++++" + data);
                    // OTP requests reuse DataHelper's GenerateOTPmessageResponse parsing; the v2
                    // update requests instead pull response.message out of the decoded JSON
                    // themselves.
                    if (finalMResponseType == ResponseType.GenerateOTPmessageResponse)
                        DataHelper.getInstance(context).getParentManagerResponseData(data, finalMResponseType, otpResponseUserCallback);
                    else if (finalMResponseType == ResponseType.ServermessageResponse) {
                        JSONObject dataObject = null;
                        try {
                            dataObject = new JSONObject(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Decoded text that is not JSON, or that lacks response.message, is
                            // reported with the fixed code 1000 and message "Unknown".
                            otpResponseUserCallback.onFailure(new ErrorData(1000, "Unknown"));
                            return;
                        }
                        try {
                            otpResponseUserCallback.onSuccess(dataObject.getJSONObject("response").getString("message"));
                        } catch (JSONException e) {
                            Log.e("exception", "+++++++" + e.getMessage());
                            otpResponseUserCallback.onFailure(new ErrorData(1000, "Unknown"));
                        }
                    }

                } else {
                    otpResponseUserCallback.onFailure(new ErrorData(1000, "Unknown"));

                }

            }

            @Override
            public void onFailure(ErrorData errorData) {
                // The original error code is replaced by API_REQUEST_FAILED, and only the message
                // is kept.
                otpResponseUserCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, errorData.message));
            }
        });

    }

    @Override
    public void parentLogin(Long referenceId, String parentEmailOrNumber, String otp, final ParentCallback<ParentLoginResponse> parentCallback) {
        JSONObject response = new JSONObject();
        try {
            response.put("referenceId", referenceId);
            // The identifier type comes from the raw string, before any test-account prefix is
            // removed.
            if (ValidatorUtils.isValidEmail(parentEmailOrNumber))
                response.put("identifierType", "email");
            else
                response.put("identifierType", "mobile");
            // Mirrors parentGetOTP's prefix stripping, so the identifier sent at login matches the
            // one the dummy OTP was issued for.
            if (!parentEmailOrNumber.startsWith("admin--") && !ValidatorUtils.numberWithOutCountryCode(parentEmailOrNumber).startsWith("00")) {
                response.put("identifier", parentEmailOrNumber);
            } else {
                if (ValidatorUtils.isValidEmail(parentEmailOrNumber)) {
                    response.put("identifier", parentEmailOrNumber.replaceFirst("admin--", ""));
                } else {
                    response.put("identifier", parentEmailOrNumber.replaceFirst("00",""));
                }

            }
            response.put("otp", otp);
        } catch (JSONException | NullPointerException ignored) {
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), response.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).parentLogin(body), ResponseType.ParentLoginResponse, parentCallback);

    }

    @Override
    public void parentLogout(final ParentCallback<String> parentCallback) {
        Map<String, String> headers = new HashMap<>();
        // The Content-Type header value comes from Constants; a successful reply is handled in
        // getCallback's logout branch, which clears the stored parent box id.
        headers.put("Content-Type", String.valueOf(Constants.CONTENT_TYPE_URL_ENCODED));
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).parentLogout(headers), ResponseType.ParenLogoutResponse, parentCallback);
    }

    /**
     * To verify a student OTP
     *
     * @param context
     * @param identifier
     * @param otp
     * @param parentCallback
     */
    @Override
    public void verifyOTP(String context, String identifier, String otp, ParentCallback<StudentResponse> parentCallback) {
        // The identifier is sent as given, with no test-account prefix handling, and the OTP goes
        // out as a string.
        JSONObject response = new JSONObject();
        try {
            response.put("context", context);
            if (ValidatorUtils.isValidEmail(identifier))
                response.put("identifierType", "email");
            else
                response.put("identifierType", "mobile");

            response.put("identifier", identifier);
            response.put("otp", otp);
        } catch (JSONException | NullPointerException ignored) {
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), response.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).verifyStudentOTP(body),
                ResponseType.StudentResponse, parentCallback);
    }

    /**
     * To verify parent OTP
     *
     * @param email
     * @param mobile
     * @param context
     * @param otp
     * @param parentCallback
     */
    @Override
    public void commonVerifyParentOTP(final String email,
                                      final String mobile,
                                      final String context,
                                      final String otp,
                                      final ParentCallback<String> parentCallback) {

        final JSONObject mData = new JSONObject();
        try {
            mData.put("email", email);
            mData.put("mobile", mobile);
            mData.put("otp", otp);
            mData.put("context", context);

        } catch (JSONException ignored) {

        }

        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        // Uses the parent client from getParentAPIClient rather than getApiClient, as do the
        // signup, profile, course and session calls that follow.
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).commonVerifyParentOTP(body),
                ResponseType.ServermessageResponse, parentCallback);
    }

    /**
     * To acquire a session for the given user id
     *
     * @param boxId
     * @param parentCallback
     */
    @Override
    public void acquireSession(String boxId, final ParentCallback<AcquireSessionResponse> parentCallback) {
        // The client is reset before the session request; the new session id is stored only when
        // the reply arrives, in getCallback's SessionAcquireResponse branch.
        RestAdapter.getInstance(context).resetClient();
        JSONObject mData = new JSONObject();

        try {
            // boxId must be numeric text: for example "1024" goes out as the number 1024, while
            // "abc" throws NumberFormatException before any request is sent, because only
            // JSONException is caught.
            mData.put("userId", Integer.parseInt(boxId));
        } catch (JSONException ignored) {
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).acquireSession(body), ResponseType.SessionAcquireResponse, parentCallback);

    }

    //For Parent Signup
    @Override
    public void addParentByVerify(String parentName, String parentEmail, String parentMobile, int studentId, String parentOtp, final ParentCallback<ParentDetails> parentCallback) {
        final JSONObject mData = new JSONObject();
        try {
            mData.put("userId", studentId);
            mData.put("name", parentName);
            mData.put("email", parentEmail);
            mData.put("mobile", parentMobile);
            mData.put("otp", parentOtp);
            // The context is always PARENT_SIGNUP here and the student id is sent as userId; the
            // reply is parsed into ParentDetails.
            mData.put("context", ParentOTPContext.PARENT_SIGNUP.getContextType());
        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).addParentByVerify(body), ResponseType.ParentDetailsResponse, parentCallback);
    }

    @Override
    public void commonParentGetOTP(String email, String mobile, String context, ParentCallback<String> parentCallback) {
        // Same three-key body as commonParentResendOTP and commonParentGetOTPEncrypted; only the
        // endpoint and the encoding differ.
        final JSONObject mData = new JSONObject();
        try {
            mData.put("email", email);
            mData.put("mobile", mobile);
            mData.put("context", context);
        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).commonParentGetOTP(body), ResponseType.ServermessageResponse, parentCallback);
    }

    @Override
    public void commonParentResendOTP(String email, String mobile, String context, ParentCallback<String> parentCallback) {
        final JSONObject mData = new JSONObject();
        try {
            mData.put("email", email);
            mData.put("mobile", mobile);
            mData.put("context", context);
        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).commonParentResendOTP(body), ResponseType.ServermessageResponse, parentCallback);
    }

    @Override
    public void parentSignupVerifyOTP(String email, String mobile, String context, String otp, ParentCallback<ParentLoginResponse> parentCallback) {
        final JSONObject mData = new JSONObject();
        try {
            mData.put("email", email);
            mData.put("mobile", mobile);
            // Unlike commonVerifyParentOTP, which returns a message string, the reply here is
            // parsed as a ParentLoginResponse.
            mData.put("otp", otp);
            mData.put("context", context);
        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).parentSignupVerifyOTP(body), ResponseType.ParentLoginResponse, parentCallback);
    }

    @Override
    public void updateParentDetails(final String name, final String email, final String mobile, final int parentId, final ParentCallback<String> parentCallback) {
        final JSONObject mData = new JSONObject();
        try {
            if (email.length() > 0)
                mData.put("email", email);
            if (mobile.length() > 0)
                mData.put("mobile", mobile);
            if (name.length() > 0)
                mData.put("name", name);
            mData.put("parentId", parentId);
        } catch (JSONException e) {

        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).updateParentDetails(body), ResponseType.ParentDetailsUpdateResponse, parentCallback);

    }

    @Override
    public void verifyParentOTP(String parentMailOrNumber, String otp, boolean isEmail, ParentCallback<String> parentCallback) {
        JSONObject mData = new JSONObject();

        try {
            // Uses snake_case keys, and the caller's isEmail flag, not isValidEmail, decides
            // target_type; the reply is read as messageInResponse.
            if (isEmail) {
                mData.put("target_type", "email");
            } else {
                mData.put("target_type", "mobile");
            }
            mData.put("target", parentMailOrNumber);
            mData.put("otp", otp);
        } catch (JSONException ignored) {
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mData.toString());
        requestAPI(mRestAdapter.getApiClient().create(ParentAPI.class).parentVerifyOTP(body), ResponseType.messageInResponse, parentCallback);

    }

    @Override
    public void getStudentCoursesList(int parentId, final ParentCallback<List<CoursesItem>> parentCallback) {
        // The parent id is passed straight to the endpoint; the reply is parsed as a list of
        // CoursesItem.
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).getStudentCoursesList(parentId), ResponseType.CoursesListResponse, parentCallback);
    }

    @Override
    public void getParentDetails(final int parentId, final ParentCallback<ParentLoginResponse> parentCallback) {
        // Reuses ParentLoginResponse parsing, so the parent details come back in the same shape as
        // a login reply.
        requestAPI(mRestAdapter.getParentAPIClient().create(ParentAPI.class).getParentDetails(parentId), ResponseType.ParentLoginResponse, parentCallback);
    }

    @Override
    public void commonParentGetOTPEncrypted(String email, String mobile, String context, ParentCallback<String> parentCallback) {
        JSONObject mData = new JSONObject();
        try {
            mData.put("email", email);
            mData.put("mobile", mobile);
            mData.put("context", context);
        } catch (JSONException ignored) {
        }

        // The v2 path maps to ServermessageResponse, so the caller gets response.message as a
        // String and not an OTP object.
        requestEncryptAPI(EncryptionType.PARENT_OTP_UPDATE, mData, parentCallback);

    }

    @Override
    public void commonParentResendOTPEncrypted(String email, String mobile, String context, ParentCallback<String> parentCallback) {
        JSONObject mData = new JSONObject();
        try {
            mData.put("email", email);
            mData.put("mobile", mobile);
            mData.put("context", context);
        } catch (JSONException ignored) {
        }

        // Same body as commonParentGetOTPEncrypted, sent with the resend v2 request path.
        requestEncryptAPI(EncryptionType.PARENT_OTP_RESEND_UPDATE, mData, parentCallback);
    }

    @Override
    public void getManagerDetails(int id, ParentCallback<ManagerRes> parentCallback) {
        // Goes through HttpCallUtil on the parent client, outside requestAPI's status check and
        // session replay.
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(ParentAPI.class).getManagerDetails(id),
                parentCallback);

    }
}
