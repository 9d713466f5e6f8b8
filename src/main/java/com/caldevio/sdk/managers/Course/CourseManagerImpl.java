/*
 * Implements the course-side SDK calls. Each public method turns its arguments into a Retrofit
 * call on a CourseAPI proxy and reports back through a CourseManagerCallback, either with
 * onSuccess and a parsed model or with onFailure and an ErrorData. Responses are handled in four
 * ways: inline Callback<JsonObject> handlers that map the body with DataHelper, requestAPI with
 * getCallback (which adds session-expiry recovery), the generic call() for MasterResponse-wrapped
 * bodies, and HttpCallUtil.apiCall. On a 401 in the requestAPI path, the stored login is cleared,
 * generateSession fetches and stores a new session, and the original request is replayed through
 * the raw OkHttp client with getOkHttpCallback.
 */
package com.caldevio.sdk.managers.Course;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.BannerResponse;
import com.caldevio.sdk.model.defaultcourse.GradeListResponse;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.MarkAsCompleteResponse;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.TencentSessionDetails;
import com.caldevio.sdk.model.bookmarkContent.BookmarkContent;
import com.caldevio.sdk.model.bookmarkcontents.BookmarkContents;
import com.caldevio.sdk.model.chapterContents.ChapterContents;
import com.caldevio.sdk.model.classes.ClassesSummary;
import com.caldevio.sdk.model.classes.ClassesSummaryList;
import com.caldevio.sdk.model.classes.ClassesSummaryListRequest;
import com.caldevio.sdk.model.courseCalendar.CalenderClassesResponse;
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.courseTests.CourseTestsRequestBody;
import com.caldevio.sdk.model.dashboardreports.ClassAttendanceSummary;
import com.caldevio.sdk.model.dashboardreports.TestReports;
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse;
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestDetailResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestStatusResponse;
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails;
import com.caldevio.sdk.model.documentPages.GetDocumentPages;
import com.caldevio.sdk.model.events.AddressResponse;
import com.caldevio.sdk.model.events.EventDetailResponse;
import com.caldevio.sdk.model.events.EventsInfoResponse;
import com.caldevio.sdk.model.events.EventsResultsResponse;
import com.caldevio.sdk.model.events.PromoEventResponse;
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails;
import com.caldevio.sdk.model.interactiveSession.TencentCatchupResponse;
import com.caldevio.sdk.model.interactiveSession.WhiteBoardCatchupStreamResponse;
import com.caldevio.sdk.model.kOffer.IsEnrolledToSpecificOfferRes;
import com.caldevio.sdk.model.kOffer.KOfferReq;
import com.caldevio.sdk.model.kOffer.KOfferRes;
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails;
import com.caldevio.sdk.model.listBookmarkContents.ListBookMarkResponse;
import com.caldevio.sdk.model.mycourses.CourseList;
import com.caldevio.sdk.model.poll.PollInitReq;
import com.caldevio.sdk.model.poll.PollReq;
import com.caldevio.sdk.model.poll.PollRes;
import com.caldevio.sdk.model.poll.StreamPollResponse;
import com.caldevio.sdk.model.promoEvents.GradeListRes;
import com.caldevio.sdk.model.promoEvents.ProgramRes;
import com.caldevio.sdk.model.promoEvents.PromoEventReq;
import com.caldevio.sdk.model.promoEvents.PromoEventRes;
import com.caldevio.sdk.model.promoEvents.SubjectListRes;
import com.caldevio.sdk.model.punctualityreports.PunctualityReports;
import com.caldevio.sdk.model.reschedule.AcceptRescheduleRequest;
import com.caldevio.sdk.model.reschedule.AvailableSlotsRequest;
import com.caldevio.sdk.model.reschedule.AvailableSlotsResponse;
import com.caldevio.sdk.model.reschedule.DenyRescheduleRequest;
import com.caldevio.sdk.model.reschedule.RequestRescheduleRequest;
import com.caldevio.sdk.model.reschedule.RescheduleClassesRequest;
import com.caldevio.sdk.model.reschedule.RescheduleClassesSummary;
import com.caldevio.sdk.model.reschedule.RescheduleMadeInfo;
import com.caldevio.sdk.model.reschedule.RescheduleReasonList;
import com.caldevio.sdk.model.reschedule.RescheduleRequestDetails;
import com.caldevio.sdk.model.reschedule.RescheduledClassItem;
import com.caldevio.sdk.model.reschedule.WithdrawRescheduleRequest;
import com.caldevio.sdk.model.resumableClasses.GetResumableClasses;
import com.caldevio.sdk.model.resumableContent.ResumableContent;
import com.caldevio.sdk.model.resumableMaterials.ResumableMaterials;
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters;
import com.caldevio.sdk.model.test.MasterResponse;
import com.caldevio.sdk.model.testContentDetails.TestContentDetails;
import com.caldevio.sdk.model.unBookmarkContent.UnBookmarkContent;
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails;
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.CourseAPI;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.HttpCallUtil;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.SessionListener;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one Context, PreferenceManager and RestAdapter for its lifetime. Every request method only
 * enqueues work and returns at once, so results arrive solely through the callbacks passed in.
 */
public class CourseManagerImpl implements CourseManager {
    /**
     * Used to obtain the RestAdapter and DataHelper instances and to resolve the error_timeout and
     * error_checkinternet strings that are handed to onFailure.
     */
    private Context context;
    /**
     * Source of the logged user, device identifiers, tenant and product codes, e-mail, phone and
     * user id. It is also where generateSession writes the new session id and session info.
     */
    private PreferenceManager preferenceManager;
    /**
     * Set only through sessionListener. The 401 branches of getCallback and getOkHttpCallback tell
     * it that the session expired.
     */
    private SessionListener mSessionListner;
    private String TAG = "CourseManagerImpl";
    /**
     * Captured once in the constructor. The stream-poll, bookmark, reschedule, offer and later
     * content methods build their calls on it, while most other methods call
     * RestAdapter.getInstance(context) afresh each time.
     */
    private RestAdapter mRestAdapter;

    /**
     * Caching on the RestAdapter is switched off as soon as a manager is built. generateSession
     * and both 401 paths switch it off again before they reset the client.
     */
    public CourseManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        mRestAdapter = RestAdapter.getInstance(context);
        RestAdapter.enableCache(false);
    }

    /**
     * Stores the listener with no null check. getOkHttpCallback tests it for null before use, but
     * getCallback calls it directly when a 401 arrives and a logged user is stored, so it should
     * be registered before requests go through requestAPI.
     */
    @Override
    public void sessionListener(SessionListener mSessionListner) {
        this.mSessionListner = mSessionListner;
    }


    /**
     * Passes toTime before fromTime, in the order CourseAPI.getCourseCalendarEvents declares them,
     * together with the paging values. The 200 body is mapped to GetCourseCalendar without any
     * check of a status flag.
     */
    @Override
    public void getCoursesCalendarEvents(String toTime, String fromTime, int pageSize, int pageNumber, CourseManagerCallback<GetCourseCalendar> courseCalendarCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getCourseCalendarEvents(toTime, fromTime, pageSize, pageNumber);
        // call.request() builds the okhttp3 request without sending it, so the URL with its query
        // string can be logged before enqueueing.
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        // The handler below follows the inline pattern shared by most GET methods here. It has no
        // session-expiry handling and does no main-thread hop of its own.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only exactly 200 counts as success. A 201 or 204 is reported as a failure
                // carrying that HTTP code and message.
                if (response.code() == 200) {
                    try {
                        // The Gson JsonObject body is serialised with toString and parsed again as
                        // an org.json JSONObject, which is the form
                        // DataHelper.getDataFromJSONObject accepts. No status field is read, so a
                        // body with status false is still handed to the mapper.
                        JSONObject object = new JSONObject(response.body().toString());
                        courseCalendarCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetCourseCalendar.class));
                    } catch (JSONException e) {
                        // A body that org.json cannot parse ends up here. It is reported with the
                        // HTTP code (200) and message, not with any code from the body.
                        courseCalendarCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    courseCalendarCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // Transport-level failures, such as no connection, a timeout or a cancelled call,
                // arrive here and not in onResponse.
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                // Every transport failure is mapped to the fixed code 100000 with the localised
                // error_timeout text, whatever the Throwable was. The Throwable's message goes
                // only to the log.
                courseCalendarCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Same flow as getCoursesCalendarEvents, but scoped by sessionId and taking timeFrom before
     * timeTo. The strings are passed through unchecked.
     */
    @Override
    public void getCourseCalendar(String sessionId, String timeFrom, String timeTo, int pageSize, int pageNumber, CourseManagerCallback<GetCourseCalendar> courseCalendarCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getCourseCalendar(sessionId, timeFrom, timeTo, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        courseCalendarCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetCourseCalendar.class));
                    } catch (JSONException e) {
                        courseCalendarCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    courseCalendarCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                courseCalendarCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Takes a from/to date pair as strings and maps the 200 body to CalenderClassesResponse. The
     * date format is whatever CourseAPI expects and is not validated here.
     */
    @Override
    public void getCalendarScheduleData(String sessionId, String fromDate, String toDate, CourseManagerCallback<CalenderClassesResponse> calendarScheduleDataCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getCalendarScheduleData(sessionId, fromDate, toDate);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        calendarScheduleDataCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, CalenderClassesResponse.class));
                    } catch (JSONException e) {
                        calendarScheduleDataCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    calendarScheduleDataCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                calendarScheduleDataCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Uses a raw Call, so the response type is fixed by CourseAPI.getCourseSubjects.
     * HttpCallUtil.apiCall handles enqueueing, parsing and error mapping, so the rules of the
     * inline handlers in this class do not apply to this method.
     */
    @Override
    public void getCourseSubjects(String sessionId, CourseManagerCallback<GetCourseSubjects> subjectsCallback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getCourseSubjects(sessionId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        HttpCallUtil.apiCall(context, call, subjectsCallback);
    }

    /**
     * Takes only sessionId and maps any parseable 200 body to GetSubjectChapters, with no status
     * check.
     */
    @Override
    public void getSubjectChapters(String sessionId, CourseManagerCallback<GetSubjectChapters> subjectChaptersCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getSubjectChapters(sessionId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        subjectChaptersCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetSubjectChapters.class));
                    } catch (JSONException e) {
                        subjectChaptersCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    subjectChaptersCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                subjectChaptersCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Unlike the earlier handlers, this one reads the body's boolean status. True maps the body to
     * ChapterContents; false reports the code and message from the body's error object.
     */
    @Override
    public void getChapterContents(String sessionId, int pageSize, int pageNumber, CourseManagerCallback<ChapterContents> chapterContentsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getChapterContents(sessionId, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        // A body without a boolean status field throws JSONException here. It
                        // falls to the catch and produces a failure with code 200 and the HTTP
                        // message.
                        if (object.getBoolean("status")) {
                            chapterContentsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, ChapterContents.class));
                        } else {
                            // error.code and error.message must both be present. If either is
                            // missing, the JSONException path replaces them with the HTTP code and
                            // message.
                            chapterContentsCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));
                        }
                    } catch (JSONException e) {
                        chapterContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    chapterContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                chapterContentsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Same status-checked handling as getChapterContents, mapping a status-true body to
     * CourseTests.
     */
    @Override
    public void getCourseTests(String sessionId, CourseManagerCallback<CourseTests> courseTestsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getCourseTests(sessionId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getBoolean("status"))
                            courseTestsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, CourseTests.class));
                        else
                            courseTestsCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));

                    } catch (JSONException e) {
                        courseTestsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    courseTestsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                courseTestsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Sends a JSON POST body instead of query parameters and routes the result through requestAPI.
     * A status-true body is therefore mapped by DataHelper with ResponseType.CourseTestsResponse,
     * and a 401 in the body triggers session regeneration and replay.
     */
    @Override
    public void getCourseTestsWithOutFilters(int courseId, int pageNo, int pageSize,CourseManagerCallback<CourseTests> callback) {
        // Integer puts under literal keys do not throw, so the body always carries courseId,
        // pageNo and pageSize. For example, courseId 7, pageNo 1 and pageSize 20 serialise as
        // {"courseId":7,"pageNo":1,"pageSize":20}.
        JSONObject props = new JSONObject();
        try {
            props.put("courseId", courseId);
            props.put("pageNo", pageNo);
            props.put("pageSize", pageSize);

        } catch (JSONException e) {
            //Do nothing
        }
        // RequestBody.create(MediaType, String) encodes the text with the charset named in the
        // media type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), props.toString());
        // Built on the mRestAdapter captured at construction, whereas the filtered variant below
        // fetches the adapter through getInstance.
        Call call = mRestAdapter.getApiClient().create(CourseAPI.class).getCourseTestWithOutFilters(body);
        requestAPI(call,ResponseType.CourseTestsResponse,callback);
    }

    @Override
    public void getCourseTestWithFilters(int courseId, List<String> testStatus, List<String> testType, List<String> subject, int pageNo, int pageSize, String sortOrder, String sortBy,CourseManagerCallback<CourseTests> callback) {
        CourseTestsRequestBody requestBody = new CourseTestsRequestBody(courseId,testStatus,testType,subject,sortOrder,
                "id",pageNo,pageSize);
        // Example: courseId 7, testStatus ["A"], an empty testType, a null subject, sortOrder
        // "desc" and a null sortBy give a body holding only courseId, pageNo, pageSize, testStatus
        // ["A"] and sortOrder "desc".
        JSONObject props = new JSONObject();
        try {
            props.put("courseId", courseId);
            props.put("pageNo", pageNo);
            props.put("pageSize", pageSize);
            // Each filter list is added only when it is non-null and non-empty, so a null or empty
            // list leaves its key out instead of sending an empty array.
            if(testStatus != null && testStatus.size() > 0) {
                JSONArray s = new JSONArray(testStatus);
                props.put("testStatus", s);
            }
            if(testType != null && testType.size() > 0){
                JSONArray tt = new JSONArray(testType);
                props.put("testType",tt);
            }
            if(subject != null && subject.size() > 0){
                // The subject list is sent under the plural key subjects, while testStatus and
                // testType keep their parameter names.
                JSONArray sb = new JSONArray(subject);
                props.put("subjects",sb);
            }
            // sortOrder and sortBy follow the same rule: an empty string is treated like null and
            // no key is written.
            if(sortOrder != null && sortOrder.length() > 0 ){
                props.put("sortOrder",sortOrder);
            }
            if (sortBy != null && sortBy.length() > 0){
                props.put("sortBy",sortBy);
            }

        } catch (JSONException e) {
            //Do nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), props.toString());
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getCourseTestWithFilters(body);
        // Shares the CourseTestsResponse mapping and the 401 recovery of
        // getCourseTestsWithOutFilters, so both variants deliver the same CourseTests model.
        requestAPI(call,ResponseType.CourseTestsResponse,callback);
    }

    /**
     * One of three resumable-class overloads. This one filters by userId,
     * getResumableClassesWithCourseId by courseGroupId, and the three-argument form by session
     * alone. All of them map the 200 body to GetResumableClasses without a status check.
     */
    @Override
    public void getResumableClasses(String sessionId, String userId, int pageSize, int pageNumber, CourseManagerCallback<GetResumableClasses> resumableClassesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getResumableClasses(sessionId, userId, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        resumableClassesCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetResumableClasses.class));
                    } catch (JSONException e) {
                        resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                resumableClassesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Materials counterpart of the userId overload above. The 200 body is mapped to
     * ResumableMaterials, and paging is passed as pageSize then pageNumber.
     */
    @Override
    public void getResumableMaterials(String sessionId, String userId, int pageSize, int pageNumber, CourseManagerCallback<ResumableMaterials> resumableMaterialsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getResumableMaterials(sessionId, userId, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        resumableMaterialsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, ResumableMaterials.class));
                    } catch (JSONException e) {
                        resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                resumableMaterialsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Scopes the resumable classes by courseGroupId instead of userId. Error mapping is the same
     * as in the other inline handlers.
     */
    @Override
    public void getResumableClassesWithCourseId(String sessionId, String courseGroupId, int pageSize, int pageNumber, CourseManagerCallback<GetResumableClasses> resumableClassesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getResumableClassesWithCourseId(sessionId, courseGroupId, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        resumableClassesCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetResumableClasses.class));
                    } catch (JSONException e) {
                        resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                resumableClassesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Course-group-scoped resumable materials, mapped to ResumableMaterials without a status
     * check.
     */
    @Override
    public void getResumableMaterialsWithCourseId(String sessionId, String courseGroupId, int pageSize, int pageNumber, CourseManagerCallback<ResumableMaterials> resumableMaterialsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getResumableMaterialsWithCourseId(sessionId, courseGroupId, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        resumableMaterialsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, ResumableMaterials.class));
                    } catch (JSONException e) {
                        resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                resumableMaterialsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Session-only overload. With no userId or courseGroupId, the scope depends solely on the
     * session sent.
     */
    @Override
    public void getResumableClasses(String sessionId, int pageSize, int pageNumber, CourseManagerCallback<GetResumableClasses> resumableClassesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getResumableClasses(sessionId, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        resumableClassesCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetResumableClasses.class));
                    } catch (JSONException e) {
                        resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableClassesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                resumableClassesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Session-only materials overload, mirroring the one above it.
     */
    @Override
    public void getResumableMaterials(String sessionId, int pageSize, int pageNumber, CourseManagerCallback<ResumableMaterials> resumableMaterialsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getResumableMaterials(sessionId, pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        resumableMaterialsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, ResumableMaterials.class));
                    } catch (JSONException e) {
                        resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    resumableMaterialsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                resumableMaterialsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Keys the request by both sessionId and contentId and maps the 200 body to
     * VideoContentDetails. The callback receives that type, whatever its parameter name.
     */
    @Override
    public void getVideoContentDetails(String sessionId, String contentId, CourseManagerCallback<VideoContentDetails> chapterContentsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getVideoContentDetails(sessionId, contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        chapterContentsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, VideoContentDetails.class));
                    } catch (JSONException e) {
                        chapterContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    chapterContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                chapterContentsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Keyed by contentId alone, with no session argument. The parsed body becomes
     * InteractiveSessionContentDetails.
     */
    @Override
    public void getInteractiveSessionContentDetails(String contentId, CourseManagerCallback<InteractiveSessionContentDetails> interactiveSessionContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getInteractiveSessionContentDetails(contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        interactiveSessionContentDetailsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, InteractiveSessionContentDetails.class));
                    } catch (JSONException e) {
                        interactiveSessionContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    interactiveSessionContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                interactiveSessionContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }


    /**
     * Keyed by contentId alone. Any parseable 200 body is mapped to DocumentContentDetails.
     */
    @Override
    public void getDocumentContentDetails(String contentId, CourseManagerCallback<DocumentContentDetails> documentContentDetailsDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getDocumentContentDetails(contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        documentContentDetailsDetailsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, DocumentContentDetails.class));
                    } catch (JSONException e) {
                        documentContentDetailsDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    documentContentDetailsDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                documentContentDetailsDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Keyed by contentId alone. Any parseable 200 body is mapped to LectureContentDetails.
     */
    @Override
    public void getLectureContentDetails(String contentId, CourseManagerCallback<LectureContentDetails> lectureContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getLectureContentDetails(contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        lectureContentDetailsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, LectureContentDetails.class));
                    } catch (JSONException e) {
                        lectureContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    lectureContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                lectureContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * pageNo is passed straight through. No lower bound or range is enforced here, so paging
     * limits are left to the server.
     */
    @Override
    public void getDocumentPages(String contentId, int pageNo, CourseManagerCallback<GetDocumentPages> documentPagesCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getDocumentPages(contentId, pageNo);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        documentPagesCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetDocumentPages.class));
                    } catch (JSONException e) {
                        documentPagesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    documentPagesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                documentPagesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Keyed by contentId alone. Any parseable 200 body is mapped to TestContentDetails.
     */
    @Override
    public void getTestContentDetails(String contentId, CourseManagerCallback<TestContentDetails> testContentDetailsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getTestContentDetails(contentId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        testContentDetailsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, TestContentDetails.class));
                    } catch (JSONException e) {
                        testContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    testContentDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                testContentDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * A query-parameter GET keyed by the session, content, chapter, subject and course ids,
     * separate from the JSON-body bookmarkContent below. It reads the status flag the same way
     * getChapterContents does.
     */
    @Override
    public void getBookmarkContent(String sessionId, String contentId, String chapterId, String subjectId, String courseId, CourseManagerCallback<BookmarkContent> bookmarkContentCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getBookmarkContent(sessionId, contentId, chapterId, subjectId, courseId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getBoolean("status"))
                            bookmarkContentCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, BookmarkContent.class));
                        else
                            bookmarkContentCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));

                    } catch (JSONException e) {
                        bookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    bookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                bookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * POSTs {"content_id": contentId}. On success it reports only the server's message string,
     * read from response.message in the body, rather than a model.
     */
    @Override
    public void bookmarkContent(long contentId, CourseManagerCallback<String> bookmarkContentCallback) {
        JSONObject props = new JSONObject();
        try {
            // Putting a long under a literal key does not throw, so the catch is not reached for
            // this body.
            props.put("content_id", contentId);
        } catch (JSONException e) {
            //Do nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), props.toString());
        // Neither the request URL nor a transport failure is logged here, unlike in the GET
        // handlers.
        Call<JsonObject> call = mRestAdapter.getApiClient().create(CourseAPI.class).bookmMarkContent(body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // This handler does not look at the HTTP code; the JSON body alone decides the
                // outcome. A reply with status false reports the body's error code and message.
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // Success needs a string at response.message in the body. A status-true body
                    // that lacks it falls to the catch and is reported with the HTTP code and
                    // message.
                    if (object.getBoolean("status"))
                        bookmarkContentCallback.onSuccess(object.getJSONObject("response").getString("message"));
                    else
                        bookmarkContentCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));

                } catch (JSONException e) {
                    bookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // Transport failures give code 100000 with error_timeout, as elsewhere, but
                // without a log line.
                bookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Mirror of bookmarkContent. It posts the same single-field body to the un-bookmark endpoint
     * and reports the server's message string on success.
     */
    @Override
    public void unBookmarkContent(long contentId, CourseManagerCallback<String> unBookmarkContentCallback) {
        JSONObject props = new JSONObject();
        try {
            props.put("content_id", contentId);
        } catch (JSONException e) {
            //Do nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), props.toString());
        Call<JsonObject> call = mRestAdapter.getApiClient().create(CourseAPI.class).unBookMarkContent(body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // status true returns response.message from the body. Any other value reports
                    // the body's error object, and the HTTP code is not consulted.
                    if (object.getBoolean("status"))
                        unBookmarkContentCallback.onSuccess(object.getJSONObject("response").getString("message"));
                    else
                        unBookmarkContentCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));

                } catch (JSONException e) {
                    unBookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                unBookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * GET form of un-bookmarking, keyed like getBookmarkContent but without the status check. Any
     * parseable 200 body is mapped to UnBookmarkContent.
     */
    @Override
    public void getUnBookmarkContent(String sessionId, String contentId, String chapterId, String subjectId, String courseId, CourseManagerCallback<UnBookmarkContent> unBookmarkContentCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getUnBookmarkContent(sessionId, contentId, chapterId, subjectId, courseId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        unBookmarkContentCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, UnBookmarkContent.class));

                    } catch (JSONException e) {
                        unBookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    unBookmarkContentCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                unBookmarkContentCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Takes pageSize before pageNumber and checks the status flag. A status-false body reports its
     * own error code and message.
     */
    @Override
    public void getListBookmarkContents(int pageSize, int pageNumber, CourseManagerCallback<ListBookMarkResponse> listBookmarkContentsCallback) {
        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getListBookmarkContents(pageSize, pageNumber);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getBoolean("status"))
                            listBookmarkContentsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, ListBookMarkResponse.class));
                        else
                            listBookmarkContentsCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));

                    } catch (JSONException e) {
                        listBookmarkContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    listBookmarkContentsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                listBookmarkContentsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Goes through requestAPI with ResponseType.CoursesListResponse.
     * DataHelper.getCourseManagerResponseData turns a status-true body into the List<CoursesItem>,
     * and a 401 body starts session recovery.
     */
    @Override
    public void getUserCourses(CourseManagerCallback<List<CoursesItem>> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getUserCourses();
        requestAPI(call, ResponseType.CoursesListResponse, callback);
    }

    /**
     * The filter string is passed to CourseAPI unchanged. Results and errors follow the same
     * requestAPI path as getUserCourses.
     */
    @Override
    public void getUserCoursesByFilter(String filter, CourseManagerCallback<List<CoursesItem>> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getUserCoursesByFilter(filter);
        requestAPI(call, ResponseType.CoursesListResponse, callback);
    }

    /**
     * PollReq takes userId before userSessionId, the reverse of this method's parameter order.
     * playerState and playerId are left null in this variant before delegating to the PollReq
     * overload.
     */
    @Override
    public void doStreamPoll(int streamId, String userSessionId, String userId, String streamType, Long playerPosition, CourseManagerCallback<PollRes> callback) {
        PollReq pollReq = new PollReq(streamId, userId, userSessionId, playerPosition, streamType, null, null);
        doStreamPoll(pollReq, callback);
    }

    /**
     * Builds the same PollReq with playerState and playerId filled in and sends it to the
     * doStreamPoll endpoint directly instead of through the overload.
     */
    @Override
    public void doStreamPollWithPlayerstate(int streamId, String userSessionId, String userId, String streamType, Long playerPosition, Long playerId, String playerState, CourseManagerCallback<PollRes> callback) {
        PollReq pollReq = new PollReq(streamId, userId, userSessionId, playerPosition, streamType, playerState, playerId);
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).doStreamPoll(pollReq), callback);
    }

    /**
     * Same request shape as doStreamPollWithPlayerstate, but posted to the endStream endpoint.
     */
    @Override
    public void endStream(int streamId, String userSessionId, String userId, String streamType, Long playerPosition, Long playerId, String playerState, CourseManagerCallback<PollRes> callback) {
        PollReq pollReq = new PollReq(streamId, userId, userSessionId, playerPosition, streamType, playerState, playerId);
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).endStream(pollReq), callback);
    }

    /**
     * PollInitReq keeps eventId, userSessionId and userId in this method's own order. The
     * PollInitReq overload does the sending.
     */
    @Override
    public void initstream(int eventId, String userSessionId, String userId, CourseManagerCallback<StreamPollResponse> callback) {
        PollInitReq pollInitReq = new PollInitReq(eventId,userSessionId,userId);
        initstream(pollInitReq, callback);
    }

    /**
     * Sends a caller-built PollReq as is. Null playerState or playerId fields are not filled in
     * here.
     */
    @Override
    public void doStreamPoll(PollReq req, CourseManagerCallback<PollRes> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).doStreamPoll(req), callback);
    }

    /**
     * Posts to the same CourseAPI.doStreamPoll endpoint as doStreamPoll(PollReq); only the method
     * name differs.
     */
    @Override
    public void doStreamPollWithPlayerstate(PollReq req, CourseManagerCallback<PollRes> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).doStreamPoll(req), callback);
    }

    /**
     * Posts the caller's PollReq to the endStream endpoint through HttpCallUtil.apiCall.
     */
    @Override
    public void endStream(PollReq req, CourseManagerCallback<PollRes> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).endStream(req), callback);
    }

    /**
     * Posts the caller's PollInitReq to the initStream endpoint. The callback receives a
     * StreamPollResponse rather than a PollRes.
     */
    @Override
    public void initstream(PollInitReq req, CourseManagerCallback<StreamPollResponse> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).initStream(req), callback);
    }

    /**
     * Keyed by sessionId and sheduledSessionId. The 200 body is mapped to the details model with
     * no status check.
     */
    @Override
    public void getZoomDetails(String sessionId, String sheduledSessionId, CourseManagerCallback<GetZoomDetails> zoomDetailsCallback) {

        Call<JsonObject> call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getZoomDetails(sessionId, sheduledSessionId);
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        zoomDetailsCallback.onSuccess(DataHelper.getInstance(context).getDataFromJSONObject(object, GetZoomDetails.class));
                    } catch (JSONException e) {
                        zoomDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    zoomDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                OttLog.error(TAG, "on failure : " + throwable.getMessage());
                zoomDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Routed through requestAPI with ResponseType.eventInfoResponse. Paging here is pageSize then
     * pageNo, the reverse of getEventViewResults.
     */
    @Override
    public void getEventsList(int pageSize, int pageNo, String eventType, CourseManagerCallback<EventsInfoResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getEventList(pageSize, pageNo, eventType);
        requestAPI(call, ResponseType.eventInfoResponse, callback);
    }

    /**
     * Single event lookup by numeric id, mapped by DataHelper through
     * ResponseType.eventDetailResponse.
     */
    @Override
    public void getEventDetails(int eventId, CourseManagerCallback<EventDetailResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getEventDetails(eventId);
        requestAPI(call, ResponseType.eventDetailResponse, callback);
    }

    /**
     * The zip code goes to CourseAPI unvalidated, so an empty or malformed value is left for the
     * server to reject.
     */
    @Override
    public void getRecentPromoEvent(String zipCode, CourseManagerCallback<PromoEventResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getRecentPromoEvent(zipCode);
        requestAPI(call, ResponseType.promoEventResponse, callback);
    }

    @Override
    public void makeEventEnrollment(int eventId, JSONObject attendees, CourseManagerCallback<String> callback) {
        HashMap<String, Object> props = new HashMap<String, Object>();
        // The enrolment body nests the caller's attendees object under attributes, sets
        // promoEventId to eventId and fixes enroll to true. A JSONException would only be printed,
        // and the body would be sent with whatever keys were already added.
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("promoEventId", eventId);
            bodyJson.put("enroll", true);
            bodyJson.put("attributes", attendees);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson.toString());

        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).eventEnrollment(body);
        // ServermessageResponse makes DataHelper deliver a String to the callback, matching the
        // CourseManagerCallback<String> signature.
        requestAPI(call, ResponseType.ServermessageResponse, callback);
    }

    @Override
    public void getAddressByZipCode(String zipCode, CourseManagerCallback<AddressResponse> callback) {
        // Query-parameter form of the address lookup. It shares ResponseType.addressResponse with
        // the body form below.
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getAddressByZipCodeEncoded(zipCode);
        requestAPI(call, ResponseType.addressResponse, callback);
    }

    @Override
    public void getAddressByZipCodeBody(String zipCode, String countryCode, CourseManagerCallback<AddressResponse> callback) {
        HashMap<String, Object> props = new HashMap<String, Object>();
        // Sends the zip code and country code as one comma-joined value under zip, zip first. A
        // null argument becomes the text null inside that value.
        props.put("zip", zipCode + "," + countryCode);
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getAddressByZipCodeByBody(props);
        requestAPI(call, ResponseType.addressResponse, callback);
    }

    /**
     * The user type is passed through as given, and the result is mapped with
     * ResponseType.bannersResponse.
     */
    @Override
    public void getBannersList(String userType, CourseManagerCallback<BannerResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getBanners(userType);
        requestAPI(call, ResponseType.bannersResponse, callback);
    }

    /**
     * Takes pageNo before pageSize, unlike getEventsList. The result is mapped with
     * ResponseType.eventResultsResponse.
     */
    @Override
    public void getEventViewResults(int eventId, int pageNo, int pageSize, CourseManagerCallback<EventsResultsResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getEventViewResults(eventId, pageNo, pageSize);
        requestAPI(call, ResponseType.eventResultsResponse, callback);
    }

    /**
     * Both codes are passed through unchecked, and the list is mapped with
     * ResponseType.defaultCourseListResponse.
     */
    @Override
    public void getDefaultCoursesList(String gradeCode, String streamCode, CourseManagerCallback<DefaultCourseListResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getDefaultCoursesList(gradeCode, streamCode);
        requestAPI(call, ResponseType.defaultCourseListResponse, callback);
    }

    /**
     * Takes no arguments. The grade list is mapped with ResponseType.gradeListResponse.
     */
    @Override
    public void getDefaultCoursesGrades(CourseManagerCallback<GradeListResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getGradesList();
        requestAPI(call, ResponseType.gradeListResponse, callback);
    }

    /**
     * The Boolean hidden flag may be null and is passed through to CourseAPI as given.
     */
    @Override
    public void getDefaultStreamsByGrade(String gradeCode, Boolean hidden, CourseManagerCallback<CourseStreamListResponse> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getStreamByGrade(gradeCode, hidden);
        requestAPI(call, ResponseType.streamListResponse, callback);
    }

    @Override
    public void makeDefaultCourseEnroll(int eventId, String gradeCode, boolean enroll, CourseManagerCallback<String> callback) {
        // The body carries courseId taken from the eventId argument, the gradeCode, and enroll set
        // to the enroll argument.
        JSONObject props = new JSONObject();
        try {
            props.put("courseId", eventId);
            props.put("gradeCode", gradeCode);
            props.put("enroll", enroll);
        } catch (JSONException e) {
            //Do nothing
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), props.toString());
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).enrollDefaultCourse(body);
        // The server's message comes back as a String through ResponseType.ServermessageResponse,
        // with 401 recovery from requestAPI.
        requestAPI(call, ResponseType.ServermessageResponse, callback);
    }

    @Override
    public void getDiagnosticTests(String gradeCode, CourseManagerCallback<DiagnosticTestDetailResponse> callback) {
        // Grade-scoped diagnostic tests, mapped with ResponseType.DIAGNOSTICTESTS.
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getDiagnosticTests(gradeCode);
        requestAPI(call, ResponseType.DIAGNOSTICTESTS, callback);
    }

    @Override
    public void getDignosticTestStatus(String sessionId, CourseManagerCallback<DiagnosticTestStatusResponse> callback) {
        // Session-scoped status lookup, mapped with ResponseType.DIAGNOSTICTESTSTATUS.
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getDiagnosticTestStatus(sessionId);
        requestAPI(call, ResponseType.DIAGNOSTICTESTSTATUS, callback);
    }

    @Override
    public void getCatchUpStream(String stdSessionId, CourseManagerCallback<WhiteBoardCatchupStreamResponse> callback) {
        // Catch-up stream lookup by stdSessionId, mapped with ResponseType.CatchUpStreamResponse.
        Call callCatch = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getCatchUpStream(stdSessionId);
        requestAPI(callCatch, ResponseType.CatchUpStreamResponse, callback);
    }

    @Override
    public void markAsComplete(Long contentId, CourseManagerCallback<MarkAsCompleteResponse> callback) {
        // The body is {"id": contentId, "type": "content"}. The Long goes through
        // JSONObject.put(String, Object), so a null contentId removes id from the body instead of
        // sending null.
        JSONObject bodyJson = new JSONObject();
        RequestBody body = null;
        try {
            bodyJson.put("id", contentId);
            bodyJson.put("type", "content");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson.toString());
        Call callCatch = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).markAsComplete(body);
        requestAPI(callCatch, ResponseType.markAsCompleteResponse, callback);
    }

    /**
     * Both ids go to CourseAPI as given. ResponseType.messageInResponse makes the callback receive
     * the server's message string.
     */
    @Override
    public void removeResumeContent(String resumeClassId, String courseGroupSessionId, CourseManagerCallback<String> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).removeResumeContent(resumeClassId, courseGroupSessionId);
        requestAPI(call, ResponseType.messageInResponse, callback);

    }

    /**
     * Uses the generic call() helper. The raw Call is passed unchecked, and call() treats the body
     * as a MasterResponse whose getResponse() is the ClassesSummary; there is no 401 recovery on
     * this path.
     */
    @Override
    public void getClassesSummary(String courseId, String subjectId, Long fromTime, Long toTime, CourseManagerCallback<ClassesSummary> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getClassesSummary(courseId, subjectId, fromTime, toTime);
        call(call, callback);
    }

    /**
     * Course-only variant of the classes summary, through call() with its connectivity check.
     */
    @Override
    public void getClassesSummaryV2(String courseId, CourseManagerCallback<ClassesSummary> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getClassesSummaryV2(courseId);
        call(call, callback);
    }

    /**
     * The request object is handed to CourseAPI as is, and the ClassesSummaryList is unwrapped by
     * call().
     */
    @Override
    public void getClassesSummaryList(ClassesSummaryListRequest request, CourseManagerCallback<ClassesSummaryList> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getClassesSummaryList(request);
        call(call, callback);
    }

    /**
     * Attendance summary for the session's time window, unwrapped by call().
     */
    @Override
    public void getClassesAttendanceSummary(String sessionId, Long fromTime, Long toTime, CourseManagerCallback<ClassAttendanceSummary> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getClassesAttendanceSummary(sessionId, fromTime, toTime);
        call(call, callback);
    }

    /**
     * Test reports for one course in a time window, unwrapped by call().
     */
    @Override
    public void getTestReportsForDashboard(String sessionId, String courseId, Long fromTime, Long toTime, CourseManagerCallback<TestReports> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getTestReportsForDashboard(sessionId, courseId, fromTime, toTime);
        call(call, callback);
    }

    /**
     * Punctuality reports for the session's time window, unwrapped by call().
     */
    @Override
    public void getPunctualityReports(String sessionId, Long fromTime, Long toTime, CourseManagerCallback<PunctualityReports> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getPunctualityReports(sessionId, fromTime, toTime);
        call(call, callback);
    }

    /**
     * The PromoEventReq is sent as given, and the PromoEventRes is unwrapped by call().
     */
    @Override
    public void getPromoEventList(PromoEventReq req, CourseManagerCallback<PromoEventRes> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getPromoEventList(req);
        call(call, callback);
    }

    /**
     * No arguments. The subject list is unwrapped by call().
     */
    @Override
    public void getPromoSubjectList(CourseManagerCallback<SubjectListRes> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getPromoSubjectList();
        call(call, callback);
    }

    /**
     * No arguments. The grade list is unwrapped by call().
     */
    @Override
    public void getPromoGradeList(CourseManagerCallback<GradeListRes> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getPromoGradeList();
        call(call, callback);
    }

    /**
     * The response field must be a list of ProgramRes, because call() hands getResponse() straight
     * to the callback.
     */
    @Override
    public void getPromoProgramList(CourseManagerCallback<List<ProgramRes>> callback) {
        Call call = RestAdapter.getInstance(context).getApiClient().create(CourseAPI.class).getPromoProgramList();
        call(call, callback);
    }

    /**
     * Enqueues a clone, so the Call the caller built is never executed itself. The reply goes to a
     * getCallback handler for the given ResponseType.
     */
    private <U, T> void requestAPI(Call<T> call, ResponseType responseType, CourseManagerCallback<U> callback) {
        call.clone().enqueue(getCallback(responseType, callback));
    }

    /**
     * Builds the Retrofit handler used by every requestAPI call. Status true is mapped by
     * DataHelper per ResponseType, an error code of 401 starts session recovery, any other error
     * is reported from the body, and non-200 or unreadable replies report the HTTP code.
     */
    private <T, U> Callback<T> getCallback(ResponseType responseType, CourseManagerCallback<U> serviceCallback) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only a 200 reaches the JSON checks. The else at the bottom handles every other
                // code.
                if (response.code() == 200)
                    try {
                        //response.body() can be optional. It will be null when you make a call with no response in body

                        JSONObject object = new JSONObject(response.body().toString());
                        // The body is serialised once for the status check and again for
                        // DataHelper, which receives the raw string plus the ResponseType that
                        // selects the target model.
                        if (object.getBoolean("status")) {
                            DataHelper.getInstance(context).getCourseManagerResponseData(response.body().toString(), responseType, serviceCallback);
                        } else if (object.getJSONObject("error").getInt("code") == 401) {
                            // Session expired: create a new session and replay the original request
                            if (preferenceManager.getLoggedUser() != null) {
                                // Recovery starts only when a logged user is stored. With none,
                                // the body's error is reported to serviceCallback.
                                OttLog.debug(" ", "#getCallback#LoggedInUser");
                                // The logged-in user is cleared before the listener is notified,
                                // so a listener that reads that preference already sees it empty.
                                preferenceManager.setLoggedInUser("");
                                // Called without a null check, so sessionListener must have been
                                // given a listener before a 401 can reach this path.
                                mSessionListner.onSessionExpired(new ErrorData(401, "Session Expired"));
                                // Cache is disabled and the client is reset before asking for a
                                // new session. generateSession repeats both steps itself.
                                RestAdapter.enableCache(false);
                                RestAdapter.getInstance(context).resetClient();
                                generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                    @Override
                                    public void onSuccess(SessionInfo sessionInfo) {
                                        OttLog.error(TAG, "generate session : " + response.toString());
                                        RestAdapter.getInstance(context).resetClient();
                                        // The original okhttp3 Request, taken from the Retrofit
                                        // call, is sent unchanged through the raw HttpClient of
                                        // the reset adapter. Its reply goes to getOkHttpCallback,
                                        // which parses the body and posts to the main thread
                                        // itself.
                                        RestAdapter.getInstance(context).getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(responseType, serviceCallback));

                                    }

                                    @Override
                                    public void onFailure(ErrorData error) {
                                        // If session generation fails, the error is logged and
                                        // passed on to serviceCallback for this request.
                                        OttLog.error(TAG, "generate session after generating " + error.toString());
                                        serviceCallback.onFailure(error);
                                    }
                                });
                            } else {
                                serviceCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));
                            }
                        } else
                            serviceCallback.onFailure(new ErrorData(object.getJSONObject("error").getInt("code"), object.getJSONObject("error").getString("message")));
                    } catch (Exception e) {
                        // Catches Exception rather than just JSONException. A null body on a 200
                        // or any exception thrown inside DataHelper is therefore also reported
                        // with the HTTP code and message.
                        serviceCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                else
                    serviceCallback.onFailure(new ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                serviceCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        };

    }


    /**
     * Handles requests replayed straight through OkHttp after a new session. OkHttp delivers these
     * callbacks on its own worker threads, so results are moved to the main looper before they
     * reach serviceCallback.
     */
    private <T, U> okhttp3.Callback getOkHttpCallback(ResponseType responseType, CourseManagerCallback<U> serviceCallback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                OttLog.error(TAG, "on failure : " + e.getMessage());
                // A network failure on the replay is mapped to 100000 with error_timeout and
                // posted to the main thread.
                new Handler(Looper.getMainLooper()).post(() -> serviceCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout))));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                OttLog.error(TAG, "getOkHttpCallback :" + response.code());

                if (response.code() == 200) {
                    // A response body stream can be read only once. It is read into responseBody
                    // up front, and that string serves both classification and mapping.
                    String responseBody = response.body().string();
                    // DataHelper.getResponseObject classifies the text. An ErrorData result means
                    // the server reported an error; anything else is treated as success data.
                    Object obj = DataHelper.getInstance(context).getResponseObject(responseBody);
                    if (obj instanceof ErrorData) {
                        OttLog.error(TAG, "ErrorData code:" + ((ErrorData) obj).code);
                        if (((ErrorData) obj).code == 401) {
                            // Here the 401 handling runs whether or not a user is logged in. Only
                            // the clearing of user data and the listener call depend on
                            // getLoggedUser, and the listener is checked for null.
                            if (preferenceManager.getLoggedUser() != null) {
                                preferenceManager.setLoggedInUser("");
                                // Also wipes stored user data, which the getCallback path leaves
                                // to generateSession's success branch.
                                preferenceManager.setUserClear();
                                if (mSessionListner != null)
                                    mSessionListner.onSessionExpired((ErrorData) obj);
                            }
                            RestAdapter.enableCache(false);
                            mRestAdapter.resetClient();
                            // A replayed request that again yields 401 only refreshes the
                            // session and then reports that error to the caller.
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo sessionInfo) {
                                    RestAdapter.getInstance(context).resetClient();
                                    new Handler(Looper.getMainLooper()).post(() -> serviceCallback.onFailure((ErrorData) obj));

                                }

                                @Override
                                public void onFailure(ErrorData error) {
                                    // generateSession's callback may arrive on either thread. The
                                    // failure is delivered directly when already on the main
                                    // looper and posted otherwise.
                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                        OttLog.error(TAG, "Current thread is Main thread");
                                        serviceCallback.onFailure(error);

                                    } else {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                serviceCallback.onFailure(error);

                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // Server errors other than 401 pass on the ErrorData that DataHelper
                            // produced, always on the main thread.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                OttLog.error(TAG, "Current thread is Main thread");
                                serviceCallback.onFailure(((ErrorData) obj));
                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        serviceCallback.onFailure(((ErrorData) obj));
                                    }
                                });
                            }
                        }
                    } else {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            // Success data is mapped by getCourseManagerResponseData with the
                            // original ResponseType, so the caller's callback gets the same model
                            // type it would without a replay.
                            DataHelper.getInstance(context).getCourseManagerResponseData(responseBody, responseType, serviceCallback);

                        } else {
                            OttLog.error(TAG, "Current thread is Not Main thread");

                            new Handler(Looper.getMainLooper()).post(() -> DataHelper.getInstance(context).getCourseManagerResponseData(responseBody, responseType, serviceCallback));
                        }
                    }
                } else {
                    // Replies other than 200 report the HTTP code and message, always through a
                    // main-thread post.
                    response.close();
                    new Handler(Looper.getMainLooper()).post(() -> serviceCallback.onFailure(new ErrorData(response.code(), response.message())));

                }
            }
        };

    }


    /**
     * Requests a fresh session for this device. On success it replaces the stored session before
     * telling the caller, so a replay started from onSuccess runs after the new session id is
     * saved.
     */
    private void generateSession(StatusManager.StatusCallback<SessionInfo> callback) {
        // These logged identifiers are the same values sent in the session request below.
        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        OttLog.error(TAG, "tenantCode : " + preferenceManager.getTenantCode());
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(context).resetClient();

        // The time zone comes from the SDK singleton when one exists and is null otherwise. The
        // null is passed into the request as is.
        String timeZone = CaldeVioSDK.getInstance() != null ? CaldeVioSDK.getInstance().getTimeZone() : null;
        // The numeric id from getYuppDeviceId is sent as its decimal string, so 5 becomes "5". The
        // other values are read from preferences unchanged.
        Call<SessionInfo> call = RestAdapter.getInstance(context).getApiClient().create(StatusClientAPI.class).getSessionWithTimeZone(preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId()), preferenceManager.getTenantCode(), preferenceManager.getDeviceSubType(), preferenceManager.getProductCode(), timeZone);
        call.enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                // Needs a non-null response with code 200 and a body. Anything else is reported
                // with the HTTP code and message.
                if (response != null && response.code() == 200 && response.body() != null) {
                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "generate session : " + response.toString());
                        // Stored login and session values are wiped first and then rewritten. Both
                        // the session id and the parent session id receive the new session id, and
                        // the whole SessionInfo is saved as Gson JSON.
                        preferenceManager.setUserClear();
                        preferenceManager.setLoggedInUser("");
                        preferenceManager.setSessionId("");
                        preferenceManager.setSessionInfo("");
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        preferenceManager.setParentSessionId(sessionInfo.getResponse().getSessionId());
                        preferenceManager.setSessionInfo(new Gson().toJson(response.body()));
                        // The caller is notified only after all preferences are written.
                        callback.onSuccess(response.body());
                    } else {
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                // Transport failures become 100000 with error_timeout. generateSession changes no
                // preferences in that case, because its clearing happens only in the success
                // branch.
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    <MR extends MasterResponse<Res>, Res> void call
            (Call<MR> call, final CourseManagerCallback<Res> callback) {
        // Connectivity is checked before anything is sent. Without internet, the callback gets
        // code 1 and the request is never enqueued.
        if (!validateInternetConnection(callback))
            return;

        // The MasterResponse status, response and error fields decide the outcome instead of
        // DataHelper, so this path has no ResponseType and no session recovery.
        call.enqueue(new Callback<MR>() {
            @Override
            public void onResponse(Call<MR> call, Response<MR> response) {

                // The body is read on the callback thread and captured, then every outcome of
                // onResponse is delivered from a main-looper post.
                final MR body = response.body();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A 200 with status true and a non-null response gives onSuccess, and a
                        // null response gives 100001. Status false gives the body's ErrorData, or
                        // 100001 when it is absent. Any other code, or a null body, falls through
                        // to the HTTP code and message below.
                        if (response.code() == 200 && body != null) {
                            if (body.getStatus()) {
                                if (body.getResponse() != null) {
                                    callback.onSuccess(body.getResponse());
                                    return;
                                } else {
                                    callback.onFailure(new ErrorData(100001, "response is null from server"));
                                    return;
                                }
                            } else {
                                if (body.getError() != null) {
                                    callback.onFailure(body.getError());
                                    return;
                                } else {
                                    callback.onFailure(new ErrorData(100001, "error is null from server"));
                                    return;
                                }
                            }
                        }
                        // Reached only when the code is not 200 or the body is null, because every
                        // branch above returns.
                        callback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                });
            }

            @Override
            public void onFailure(Call<MR> call, Throwable t) {
                // The Throwable's message is logged only when debugging is enabled on the SDK.
                if (CaldeVioSDK.debugEnabled)
                    Log.d("TAG_FAILURE", "onFailure: " + t.getMessage());
                // Transport failures map to 100000 with error_timeout. Unlike onResponse, this
                // call is not wrapped in a main-thread post.
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getString(R.string.error_timeout)));
            }
        });
    }

    <T> boolean validateInternetConnection(CourseManagerCallback<T> callback) {
        // Reports a missing connection through callback.onFailure with code 1 and
        // error_checkinternet, so callers need only return when it answers false.
        if (!ValidatorUtils.hasInternet(context)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The reschedule requests from here on are built on getParentAPIClient() rather than
     * getApiClient(), and HttpCallUtil.apiCall handles their results.
     */
    @Override
    public void getAvailableSlots(AvailableSlotsRequest request, final CourseManagerCallback<AvailableSlotsResponse> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).getAvailableSlots(request), callback);
    }

    /**
     * Takes no arguments. The reason list is fetched on the parent client.
     */
    @Override
    public void getReasonList(final CourseManagerCallback<RescheduleReasonList> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).getReasonList(), callback);
    }

    /**
     * toTime comes before fromTime in both this signature and the CourseAPI call, so the order is
     * preserved end to end.
     */
    @Override
    public void getRescheduleMadeInfo(
            String sessionId, Long toTime, Long fromTime, final CourseManagerCallback<RescheduleMadeInfo> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).getRescheduleMadeInfo(sessionId, toTime, fromTime), callback);
    }

    /**
     * The callback receives a list of RescheduleRequestDetails for the session.
     */
    @Override
    public void getRescheduleRequestDetails(String sessionId, final CourseManagerCallback<List<RescheduleRequestDetails>> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).getRescheduleRequestDetails(sessionId), callback);
    }

    /**
     * The request object is posted as given, and the callback receives a String result.
     */
    @Override
    public void requestReschedule(RequestRescheduleRequest requestRescheduleRequest, final CourseManagerCallback<String> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).requestReschedule(requestRescheduleRequest), callback);
    }

    /**
     * Posts the withdraw request on the parent client. The callback receives a String result.
     */
    @Override
    public void withdrawRescheduleRequest(WithdrawRescheduleRequest withdrawRescheduleRequest, final CourseManagerCallback<String> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).withdrawRescheduleRequest(withdrawRescheduleRequest), callback);
    }

    /**
     * Takes a DenyRescheduleRequest, whatever the parameter name, and posts it to the deny
     * endpoint.
     */
    @Override
    public void denyRescheduleRequest(DenyRescheduleRequest request, final CourseManagerCallback<String> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).denyRescheduleRequest(request), callback);
    }

    /**
     * Posts the accept request on the parent client. The callback receives a String result.
     */
    @Override
    public void acceptRescheduleRequest(AcceptRescheduleRequest request, final CourseManagerCallback<String> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getParentAPIClient().create(CourseAPI.class).acceptRescheduleRequest(request), callback);
    }

    @Override
    public void getRescheduleClassesList(
            RescheduleClassesRequest request,
            final CourseManagerCallback<List<RescheduledClassItem>> callback) {
        // Unlike the other reschedule calls, the list and the summary go through getApiClient()
        // and requestAPI, so they get DataHelper mapping and 401 session recovery.
        Call call = mRestAdapter.getApiClient().create(CourseAPI.class).getRescheduleClassesListJson(request);
        requestAPI(call, ResponseType.rescheduledClassesResponse, callback);
    }

    @Override
    public void getRescheduleClassesSummary(
            String sessionId,
            Long toTime,
            Long fromTime,
            String status,
            final CourseManagerCallback<RescheduleClassesSummary> callback) {
        // The status filter follows the time window and is passed as given. The result is mapped
        // with ResponseType.rescheduledClassesSummary.
        Call call = mRestAdapter.getApiClient().create(CourseAPI.class)
                .getRescheduledSummary(sessionId,toTime,fromTime,status);
        requestAPI(call, ResponseType.rescheduledClassesSummary, callback);
    }

    /**
     * Catch-up details are fetched on the regular client through HttpCallUtil.apiCall, keyed by
     * catchupSessionId.
     */
    @Override
    public void getTencentCatchupDetails(String catchupSessionId, final CourseManagerCallback<TencentCatchupResponse> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).getTencentCatchupDetails(catchupSessionId), callback);
    }

    /**
     * Sends the fixed role value "student" ahead of the session and user ids.
     */
    @Override
    public void getTencentSessionDetails(String sessionId, String userId, final CourseManagerCallback<TencentSessionDetails> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).getTencentDetails("student", sessionId, userId), callback);
    }

    @Override
    public void getKOfferUrl(final CourseManagerCallback<KOfferRes> callback) {
        // Empty e-mail or phone strings are turned into null before KOfferReq is built. For
        // example, email "" with a stored phone gives KOfferReq(null, phone). A null preference
        // stays null, because Objects.equals accepts null.
        String email = preferenceManager.getEmail();
        email = Objects.equals(email, "") ? null : email;
        String phone = preferenceManager.getPhoneNumber();
        phone = Objects.equals(phone, "") ? null : phone;
        // Built on getApiClientKOffer() instead of getApiClient().
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClientKOffer().create(CourseAPI.class).getKOfferUrl(new KOfferReq(email, phone)), callback);
    }

    @Override
    public void isEnrolledToLocationSpecificOffer(final CourseManagerCallback<IsEnrolledToSpecificOfferRes> callback) {
        // Passes two fixed string identifiers plus the stored user id, on the same offer client as
        // getKOfferUrl.
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClientKOffer().create(CourseAPI.class).isEnrolledToLocationSpecificOffer("pelnovia-event", "mentor-birthday-event", preferenceManager.getUserId()), callback);
    }

    /**
     * Unfiltered course list, handled by HttpCallUtil.apiCall on the regular client.
     */
    @Override
    public void getMyCourses(final CourseManagerCallback<CourseList> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).getMyCourses(), callback);
    }

    /**
     * Same endpoint name with a courseType argument. CourseAPI's overload decides how the filter
     * is sent.
     */
    @Override
    public void getMyCoursesWithFilter(String courseType, final CourseManagerCallback<CourseList> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).getMyCourses(courseType), callback);
    }

    /**
     * Takes pageNo before the page size, the reverse of getListBookmarkContents, and returns the
     * BookmarkContents model.
     */
    @Override
    public void getBookmarkContents(int offset, int count, final CourseManagerCallback<BookmarkContents> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).getBookmarkContents(offset, count), callback);
    }

    /**
     * Takes pageNo before the page size and returns ResumableContent through HttpCallUtil.apiCall.
     */
    @Override
    public void getResumableContents(int offset, int count, final CourseManagerCallback<ResumableContent> callback) {
        HttpCallUtil.apiCall(context, mRestAdapter.getApiClient().create(CourseAPI.class).getResumableContent(offset, count), callback);
    }

}
