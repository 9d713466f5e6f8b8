/*
 * Turns server JSON replies into Gson-mapped model objects or ErrorData values. Most replies are
 * envelopes of the form {status, response} on success or {status:false, error:{code, message,
 * details}} on failure. Some methods return the result as a plain Object, which can be a
 * JSONObject or JSONArray, an ErrorData or null, so callers must check its type. Other methods
 * push the result into a manager callback, calling onSuccess with the mapped model or onFailure
 * with an ErrorData. The two ResponseType methods choose the model class from the enum value. The
 * LMS array method hands its callbacks to the main looper when it is called from another thread.
 */
package com.caldevio.sdk.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.caldevio.sdk.Callback;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Preferences.PreferenceManagerImp;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.managers.groupchat.GroupChatCallback;
import com.caldevio.sdk.managers.lms.LmsManager;
import com.caldevio.sdk.managers.parent.ParentManager;
import com.caldevio.sdk.managers.reports.ReportsCallback;
import com.caldevio.sdk.model.BannerResponse;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.ErrorDetails;
import com.caldevio.sdk.model.poll.StreamPollResponse;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse;
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse;
import com.caldevio.sdk.model.defaultcourse.GradeListResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestDetailResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestStatusResponse;
import com.caldevio.sdk.model.events.AddressResponse;
import com.caldevio.sdk.model.events.EventDetailResponse;
import com.caldevio.sdk.model.events.EventsInfoResponse;
import com.caldevio.sdk.model.events.EventsResultsResponse;
import com.caldevio.sdk.model.events.PromoEventResponse;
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
import com.caldevio.sdk.utils.OttLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance is reached through getInstance. The parsing methods read none of its fields,
 * so each call depends only on its arguments.
 */
public class DataHelper {
    private static final String TAG = DataHelper.class.getSimpleName();
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static DataHelper mInstance = null;
    private Context mContext;
    /**
     * This field is static but is assigned in the constructor, so it holds the preference manager
     * built from the first context passed in.
     */
    private static PreferenceManager preferenceManager;

    /**
     * Private, so the only way to build an instance is getInstance.
     */
    private DataHelper(Context context) {
        mContext = context;
        preferenceManager = new PreferenceManagerImp(context);
    }

    /**
     * Only the context from the first call is used. Later calls return the existing instance and
     * ignore their argument.
     */
    public static DataHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataHelper(context);
        }
        return mInstance;
    }

    /**
     * Maps each element of the array to classOfT on its own. An element that is not an object, or
     * that Gson cannot map, is skipped without notice. For example, [{..}, 5, {..}] gives a list
     * of two items. The result is a raw ArrayList, so callers cast it themselves.
     */
    public <T> ArrayList getDataFromArray(JSONArray responseObject, Class<T> classOfT) {
        ArrayList<T> itemList = new ArrayList<T>();
        itemList.clear();
        Gson gson = new Gson();
        int length = responseObject.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject obj = responseObject.getJSONObject(i);
                T item = gson.fromJson(obj.toString(), classOfT);
                itemList.add(item);
            } catch (Exception e) {
                // Skipping bad elements keeps one bad entry from losing the whole list, but the
                // returned size can be smaller than length.
                continue;
            }
        }
        return itemList;
    }



    /**
     * Returns the response member as a JSONObject when status is true, or an ErrorData when it is
     * false. Returns null for null input. For example,
     * {"status":false,"error":{"code":12,"message":"m"}} gives ErrorData(12, "m") with no details.
     */
    public Object getResponseObject(String responseObject) {
        if(responseObject == null)
            return null;
        try {
            JSONObject jsonObject = new JSONObject(responseObject);
            // getBoolean throws if status is missing or not a boolean. The outer catch then turns
            // that into ErrorData with code 100000.
            boolean status = jsonObject.getBoolean("status");
            if (status) {
                // If status is true but response is an array or is missing, this throws. The outer
                // catch handles it, so the caller gets an ErrorData, not the data.
                return jsonObject.getJSONObject("response");
            } else {
                // A false status with no error object throws here, before the inner try, so the
                // outer catch yields code 100000.
                JSONObject data = jsonObject.getJSONObject("error");
                try{
                    // details is read only when it is a JSON object. A details value of any other
                    // type is left out, and the two-argument ErrorData is built.
                    if (data != null && data.optJSONObject("details")!=null) {
                        return new ErrorData(data.getInt("code"), data.getString("message"), getDataFromJSONObject(data.getJSONObject("details"), ErrorDetails.class));
                    } else {
                        return new ErrorData(data.getInt("code"), data.getString("message"));
                    }
                }catch (JSONException e){
                    // Reached when code or message is missing or of the wrong type. The same code
                    // 100000 is used as for a reply that is not valid JSON.
                    return new ErrorData(100000, e.getMessage());
                }

            }
        } catch (JSONException e) {
            return new ErrorData(100000, e.getMessage());
        }
    }

    /**
     * Same contract as getResponseObject, except that a successful response must be a JSONArray
     * and is returned as one.
     */
    public Object getResponseJsonArray(String responseObject) {
        if(responseObject == null)
            return null;
        try {
            JSONObject jsonObject = new JSONObject(responseObject);
            boolean status = jsonObject.getBoolean("status");
            if (status) {
                return jsonObject.getJSONArray("response");
            } else {
                JSONObject data = jsonObject.getJSONObject("error");
                try{
                    if (data != null && data.optJSONObject("details")!=null) {
                        return new ErrorData(data.getInt("code"), data.getString("message"), getDataFromJSONObject(data.getJSONObject("details"), ErrorDetails.class));
                    } else {
                        return new ErrorData(data.getInt("code"), data.getString("message"));
                    }
                }catch (JSONException e){
                    return new ErrorData(100000, e.getMessage());
                }

            }
        } catch (JSONException e) {
            return new ErrorData(100000, e.getMessage());
        }
    }

    /**
     * Gson maps the whole given object to the class. It returns null when mapping fails, so every
     * caller that passes this result on can pass null to onSuccess.
     */
    public <T> T getDataFromJSONObject(JSONObject responseObject, Class<T> object) {
        // Logs the full object before mapping it, including on success.
        OttLog.error(TAG,"Response Object" + responseObject);
        Gson gson = new Gson();
        try {
            return gson.fromJson(responseObject.toString(), object);
        } catch (Exception e){
            Log.e("TAG", "getDataFromJSONObject: " + e.getMessage());
        } catch (OutOfMemoryError m){
        }
        // Also reached after an OutOfMemoryError, which the empty catch above absorbs, so a reply
        // too large to map gives null and is not rethrown.
        return null;
    }

    /**
     * Expects the reply to be a bare top-level JSON array with no status envelope. It returns null
     * for null input and an ErrorData with code 100000 when the text does not parse as an array.
     */
    public Object getResponseArrayObjectWithOutStatus(String responseObject) {
        OttLog.error(TAG,"Response Object" + responseObject);
        if(responseObject == null)
            return null;
        try {

            // An object-shaped reply such as an error envelope fails here, because the whole
            // string must be an array.
            JSONArray jsonArray = new JSONArray(responseObject);
            if (!jsonArray.equals("[]")) {
                return jsonArray;
            } else {
                JSONObject jsonObject = new JSONObject();
                JSONObject data = jsonObject.getJSONObject("details");
                try{
                    if (data != null) {
                        return new ErrorData(jsonObject.getInt("code"), jsonObject.getString("message"), getDataFromJSONObject(jsonObject.getJSONObject("details"), ErrorDetails.class));
                    } else {
                        return new ErrorData(jsonObject.getInt("code"), jsonObject.getString("message"));
                    }
                }catch (JSONException e){
                    return new ErrorData(100000, e.getMessage());
                }
            }

        } catch (JSONException e) {
            return new ErrorData(100000, e.getMessage());
        }
    }

    /**
     * Unwraps the envelope for UserManager callbacks and maps response to classOfT. Errors use two
     * codes: 100000 when the text is not valid JSON, and 0 when it parses but status, error, code
     * or message is missing or of the wrong type. The type parameter T is not used.
     */
    public <T, U> void getUserResponseData(String responseObject, UserManager.UserCallback userCallback, Class<U> classOfT){
            try {
                JSONObject jsonObject = new JSONObject(responseObject);
                try{
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        // A response that Gson cannot map reaches onSuccess as null, not
                        // onFailure.
                        Object object = getDataFromJSONObject(jsonObject.getJSONObject("response"), classOfT);
                        userCallback.onSuccess(object);
                    } else {
                        JSONObject data = jsonObject.getJSONObject("error");
                        // The data null check never fails, since getJSONObject throws instead of
                        // returning null. Details are attached only when they are an object.
                        if (data != null && data.optJSONObject("details")!=null) {
                            userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message"), getDataFromJSONObject(data.getJSONObject("details"), ErrorDetails.class)));
                        } else {
                            userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message")));
                        }
                    }
                }catch (JSONException e){
                    // Code 0 marks well-formed JSON that does not match the envelope. The outer
                    // catch uses 100000 for text that is not JSON at all.
                    userCallback.onFailure(new ErrorData(0, e.getMessage()));
                }
            } catch (JSONException e) {
                userCallback.onFailure(new ErrorData(100000, e.getMessage()));
            }
    }

    /**
     * Same flow and error codes as the UserCallback overload above, but it delivers to an
     * LmsManager callback.
     */
    public <T, U> void getUserResponseData(String responseObject, LmsManager.LmsManagerCallback userCallback, Class<U> classOfT){
        try {
            JSONObject jsonObject = new JSONObject(responseObject);
            try{
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    Object object = getDataFromJSONObject(jsonObject.getJSONObject("response"), classOfT);
                    userCallback.onSuccess(object);
                } else {
                    JSONObject data = jsonObject.getJSONObject("error");
                    if (data != null && data.optJSONObject("details")!=null) {
                        userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message"), getDataFromJSONObject(data.getJSONObject("details"), ErrorDetails.class)));
                    } else {
                        userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message")));
                    }
                }
            }catch (JSONException e){
                userCallback.onFailure(new ErrorData(0, e.getMessage()));
            }
        } catch (JSONException e) {
            userCallback.onFailure(new ErrorData(100000, e.getMessage()));
        }
    }

    /**
     * Same contract as getUserResponseData, for ReportsManager callbacks.
     */
    public <T, U> void getReportsResponseData(String responseObject, ReportsCallback<U> callback, Class<T> classOfT) {
        // Calls the shared envelope unwrapper, so reports callbacks follow the same codes: 100000
        // for text that is not JSON, 0 for a broken envelope.
        getEnvelopeData(responseObject, callback, classOfT);
    }

    /**
     * Same contract as getUserResponseData, for GroupChatManager callbacks.
     */
    public <T, U> void getChatResponseData(String responseObject, GroupChatCallback<U> callback, Class<T> classOfT) {
        // Uses the same shared unwrapper as the reports path. The mapped classOfT instance is cast
        // to the callback's type U.
        getEnvelopeData(responseObject, callback, classOfT);
    }

    /**
     * The cast to U is not checked. If classOfT does not match the callback's type, the failure
     * shows up in the callback's own code as a ClassCastException, not here.
     */
    @SuppressWarnings("unchecked")
    private <T, U> void getEnvelopeData(String responseObject, Callback<U> callback, Class<T> classOfT) {
        try {
            JSONObject jsonObject = new JSONObject(responseObject);
            try {
                // Unlike the older helpers, this builds one ErrorData first and adds details
                // afterwards, not through a separate constructor.
                if (jsonObject.getBoolean("status")) {
                    callback.onSuccess((U) getDataFromJSONObject(jsonObject.getJSONObject("response"), classOfT));
                } else {
                    JSONObject data = jsonObject.getJSONObject("error");
                    ErrorData ed = new ErrorData(data.getInt("code"), data.getString("message"));
                    // Uses has, not optJSONObject. A details value that is present but not an
                    // object makes getJSONObject throw, and the callback then gets code 0 with no
                    // error code from the server.
                    if (data.has("details"))
                        ed.details = getDataFromJSONObject(data.getJSONObject("details"), ErrorDetails.class);
                    callback.onFailure(ed);
                }
            } catch (JSONException e) {
                // Any missing key along the path ends here with code 0, including a true status
                // whose response is not an object.
                callback.onFailure(new ErrorData(0, e.getMessage()));
            }
        } catch (JSONException e) {
            // Only text that does not parse as a JSON object reaches this catch, and it gets code
            // 100000.
            callback.onFailure(new ErrorData(100000, e.getMessage()));
        }
    }

    /**
     * Same envelope handling as getUserResponseData, but response must be an array. Each element
     * goes through getDataFromArray, so elements that cannot be mapped are dropped and onSuccess
     * may get a shorter list or an empty one.
     */
    public <T, U> void getUserResponseArrayData(String responseObject, UserManager.UserCallback userCallback, Class<U> classOfT){
            try {
                JSONObject jsonObject = new JSONObject(responseObject);
                try{
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        // An object-valued response makes getJSONArray throw, and that reaches
                        // onFailure with code 0.
                        Object object = getDataFromArray(jsonObject.getJSONArray("response"), classOfT);
                        userCallback.onSuccess(object);
                    } else {
                        JSONObject data = jsonObject.getJSONObject("error");
                        if (data != null && data.optJSONObject("details")!=null) {
                            userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message"), getDataFromJSONObject(data.getJSONObject("details"), ErrorDetails.class)));
                        } else {
                            userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message")));
                        }
                    }
                }catch (JSONException e){
                    userCallback.onFailure(new ErrorData(0, e.getMessage()));
                }
            } catch (JSONException e) {
                userCallback.onFailure(new ErrorData(100000, e.getMessage()));
            }
    }

    /**
     * Same behaviour as getResponseJsonArray, but it also logs the raw text first.
     */
    public Object getResponseArrayObject(String responseObject) {
        OttLog.error(TAG,"Response Object" + responseObject);
        if(responseObject == null)
            return null;
        try {
            JSONObject jsonObject = new JSONObject(responseObject);
            boolean status = jsonObject.getBoolean("status");
            if (status) {
                return jsonObject.getJSONArray("response");
            } else {
                JSONObject data = jsonObject.getJSONObject("error");
                try{
                    if (data != null && data.optJSONObject("details")!=null) {
                        return new ErrorData(data.getInt("code"), data.getString("message"), getDataFromJSONObject(data.getJSONObject("details"), ErrorDetails.class));
                    } else {
                        return new ErrorData(data.getInt("code"), data.getString("message"));
                    }
                }catch (JSONException e){
                    return new ErrorData(100000, e.getMessage());
                }

            }
        } catch (JSONException e) {
            return new ErrorData(100000, e.getMessage());
        }
    }

    /**
     * Parses the text as a bare JSON array with no envelope. It returns null for null input and
     * ErrorData with code 100000 for anything that is not an array, including an object.
     */
    public Object getJsonArrayFromResponse(String responseObject) {
        OttLog.error(TAG, "Response Object" + responseObject);
        if(responseObject == null)
            return null;
        try {
            // An empty array "[]" parses and is returned as an empty JSONArray.
            return new JSONArray(responseObject);
        } catch (JSONException e) {
            return new ErrorData(100000, e.getMessage());
        }
    }

    /**
     * Does the same as getDataFromArray: elements that cannot be mapped are skipped, and the list
     * is returned raw.
     */
    public <T> ArrayList getDataFromJSONOArray2(JSONArray responseObject, Class<T> classOfT)  {
        ArrayList<T> itemList= new ArrayList<T>();
        itemList.clear();
        Gson gson = new Gson();
        int length = responseObject.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject obj = responseObject.getJSONObject(i);
                T item =  gson.fromJson(obj.toString(), classOfT);
                itemList.add(item);
            } catch (Exception e) {
                continue;
            }
        }
        return itemList;
    }

    /**
     * Treats the whole reply as a bare array, with no status envelope, and maps each element to
     * classOfT for an LMS callback. The unchecked cast to T assumes the callback expects an
     * ArrayList.
     */
    public <T, U> void getLmsJsonArrayResponseData(String responseObject, LmsManager.LmsManagerCallback<T> userCallback, Class<U> classOfT) {

        JSONArray array = null;
        try {
            array = new JSONArray(responseObject);
            // A separate variable is needed because array is assigned after being set to null, so
            // it is not effectively final. The anonymous Runnable below can only capture an
            // effectively final local.
            JSONArray finalArray = array;
            try {
                if (!array.equals("[]")) {
                    // Callbacks are always delivered on the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // When already on the main thread, the list is built and delivered at
                        // once, on this call's stack.
                        userCallback.onSuccess((T) getDataFromJSONOArray2(finalArray, classOfT));
                    } else {
                        // Otherwise mapping and delivery both run later on the main looper, so
                        // this method returns before the callback fires.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    userCallback.onSuccess((T) getDataFromJSONOArray2(finalArray, classOfT));

                                } catch (Exception ignored) {
                                    // Any exception thrown while mapping or inside onSuccess on
                                    // the main thread becomes a failure with code -1. onFailure
                                    // can therefore follow an onSuccess that threw part way
                                    // through.
                                    userCallback.onFailure(new ErrorData(-1, "null exception"));
                                }
                            }
                        });
                    }
                } else {
                    JSONObject data = new JSONObject();
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message")));
                    } else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    userCallback.onFailure(new ErrorData(data.getInt("code"), data.getString("message")));
                                } catch (JSONException ignored) {
                                    userCallback.onFailure(new ErrorData(-1, "null exception"));
                                }
                            }
                        });
                    }
                }
            } catch (JSONException jsonException) {
                // This path uses the exception text as the message, with code -1.
                userCallback.onFailure(new ErrorData(-1, jsonException.toString()));
            }
        } catch (JSONException jsonException) {
            // Text that is not a JSON array ends here. onFailure is called directly on whatever
            // thread called this method, without the main-thread hop used above.
            userCallback.onFailure(new ErrorData(-1, "null exception"));
        }

    }

    /**
     * Parses the text as a bare JSON object with no envelope check. Null input gives null, and
     * malformed text gives ErrorData with code 100000 after the stack trace is printed.
     */
    public Object getJsonObjectFromResponse(String responseObject) {
        OttLog.error(TAG, "Response Object" + responseObject);
        if(responseObject == null)
            return null;
        try {
            return new JSONObject(responseObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ErrorData(100000, e.getMessage());
        }
    }


    /**
     * Unwraps an envelope for ParentManager callbacks and picks the model class from responseType.
     * Several cases end without calling the callback at all: the text cannot be parsed, status is
     * false with no valid error object, or the enum value has no case in the switch below.
     */
    public <T> void getParentManagerResponseData(String responseObject, ResponseType responseType, ParentManager.ParentCallback<T> callback){
        JSONObject jsonObject = null;
        try {
            // On a parse failure the error is only logged and jsonObject stays null. The null
            // check further down then skips all callbacks.
            jsonObject = new JSONObject(responseObject);
        } catch (JSONException e) {
            OttLog.debug("Error","+++" + e.getMessage());
            Log.e("Error",e.getMessage());
            e.printStackTrace();
        }
        // For this type the response is mapped once before the switch and the result is only
        // logged. Any failure here, including a null jsonObject, is caught and logged, and
        // processing continues.
        if(responseType == ResponseType.RECENTCONCEPTSTESTS){
            Gson gson = new Gson();
            try {
                Object object = gson.fromJson(jsonObject.getJSONObject("response").toString(), RecentConceptsResponse.class);
                Log.e("response", object.toString());
            } catch (Exception e){
                Log.e("TAG", "getDataFromJSONObject: " + e.getMessage());
            }
        }
        try {
            OttLog.debug("api_response ","+++" + responseObject);
            if(jsonObject!=null){
                // optBoolean turns a missing or non-boolean status into false, so such a reply
                // goes down the error branch instead of throwing here.
                boolean status = jsonObject.optBoolean("status");

                if(status){
                    Log.e("Success","successs");
                    switch (responseType){
                        case UserObjectResponse:
                        // This case maps the whole envelope to User, not its response member.
                        // Every other model case below maps the response member.
                        callback.onSuccess((T)getDataFromJSONObject(jsonObject, User.class));
                        break;
                        case parentCalenderResponse:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), ParentCalenderResponse.class));
                            break;
                        case ResourceCompletionResponse:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), ResourceCompletionResponse.class));
                            break;
                        case RecentTakenSubjects:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), RecentSubjectsResponse.class));
                            break;
                        case RecentTakenTests:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), RecentTakeTestsResponse.class));
                            break;
                        case TIMESPENTDATA:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), TimeSpentResponse.class));
                            break;
                        case SUBJECTANALYSIS:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), SubjectAnalysisResponse.class));
                            break;
                        case CONTENTANALYSIS:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), ContentAnalysisResponse.class));
                            break;
                        case CONTENTCOMPETION:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), ContentCompletionResponse.class));
                            break;
                        case RECENTCONCEPTSTESTS:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), RecentConceptsResponse.class));
                            break;
                        case RECENTCONCETSSUBJECTS:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), RecentConceptsResponse.class));
                            break;
                        case CHAPTERANALYSIS:
                            callback.onSuccess((T)getDataFromJSONObject(jsonObject.getJSONObject("response"), UserChapterCompletionResponse.class));
                            break;
                        case ServermessageResponse:
                            // response is read as a string and passed on as a String, not mapped
                            // to a model.
                            callback.onSuccess((T) jsonObject.getString("response").toString());
                            break;
                    }
                }else{
                    // Only code and message are read here; details are never attached on this
                    // path. A missing error object throws, and the catch below only logs it, so
                    // the caller hears nothing.
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    ErrorData errorData = new ErrorData(errorObject.getInt("code"), errorObject.getString("message"));
                    Log.e("Error",errorData.message);
                    callback.onFailure(errorData);
                }
            }
        } catch (JSONException e) {
            OttLog.debug("Error","+++" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Unwraps an envelope for CourseManager callbacks, with a model class for each ResponseType.
     * Invalid JSON, a missing status, a missing error object or a response type with no case ends
     * without any callback, because each of these returns early or is caught and only logged.
     */
    public <T> void getCourseManagerResponseData(String responseObject, ResponseType responseType, CourseManager.CourseManagerCallback<T> userCallback){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            OttLog.debug("api_response ","+++" + responseObject);
            // Text that could not be parsed ends here silently. The callback is not called.
            if (jsonObject == null) {
                return;
            }
            // Unlike the parent path, this uses getBoolean, so a missing status throws and is
            // absorbed by the catch at the end.
            boolean status = jsonObject.getBoolean("status");
            if(status){
                switch (responseType) {
                    case ServermessageResponse:
                        userCallback.onSuccess((T) jsonObject.getString("response").toString());
                        break;
                    case CourseTestsResponse:
                        // The whole envelope is mapped to CourseTests, not its response member.
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject, CourseTests.class));
                        break;
                    case CoursesListResponse:
                        // Course items are read from response.courses; an answer without the list
                        // gives an empty one. Items Gson cannot map are dropped from the list.
                        JSONObject responseJson = jsonObject.optJSONObject("response");
                        JSONArray jsonArray = responseJson != null ? responseJson.optJSONArray("courses") : null;
                        userCallback.onSuccess((T) getDataFromArray(jsonArray != null ? jsonArray : new JSONArray(), CoursesItem.class));
                        break;
                    case streamPollResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), StreamPollResponse.class));
                    break;
                    case eventInfoResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), EventsInfoResponse.class));
                        break;
                    case eventDetailResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), EventDetailResponse.class));
                        break;
                    case addressResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), AddressResponse.class));
                        break;
                    case promoEventResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), PromoEventResponse.class));
                        break;
                    case bannersResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), BannerResponse.class));
                        break;
                    case getCourseSubjects:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), GetCourseSubjects.class));
                        break;
                    case eventResultsResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), EventsResultsResponse.class));
                        break;
                    case gradeListResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), GradeListResponse.class));
                        break;
                    case streamListResponse:
                        // This case also maps the whole envelope, so CourseStreamListResponse must
                        // expect the status and response members at its top level.
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject, CourseStreamListResponse.class));
                        break;
                    case defaultCourseListResponse:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), DefaultCourseListResponse.class));
                        break;
                    case DIAGNOSTICTESTSTATUS:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), DiagnosticTestStatusResponse.class));
                        break;
                    case DIAGNOSTICTESTS:
                        userCallback.onSuccess((T) getDataFromJSONObject(jsonObject.getJSONObject("response"), DiagnosticTestDetailResponse.class));
                        break;
                }
            }else{
                // Only code and message reach onFailure; details are not read on this path.
                JSONObject errorObject = jsonObject.getJSONObject("error");
                userCallback.onFailure(new ErrorData(errorObject.getInt("code"), errorObject.getString("message")));
            }
        } catch (JSONException e) {
            // Every JSONException in the dispatch is only printed, including a success case whose
            // response member is missing, so no callback fires for it.
            e.printStackTrace();
        }
    }


}
