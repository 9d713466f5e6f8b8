/*
 * Declares the Retrofit endpoints the SDK uses for course content, resumable progress, bookmarks,
 * dashboard reports, calendar and promo events, class rescheduling, stream polling and partner
 * offers. Retrofit builds an implementation from these annotations, and each method only describes
 * a request. It returns an unexecuted Call, which the caller must execute or enqueue once. Replies
 * are either parsed into MasterResponse wrappers around model types or left as raw Gson JsonObject
 * trees, so several endpoints are declared twice to offer both forms. Paths that start with a
 * slash resolve from the host root, while the few without one resolve against the base URL's path.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;
import com.caldevio.sdk.model.TencentSessionDetails;
import com.caldevio.sdk.model.bookmarkcontents.BookmarkContents;
import com.caldevio.sdk.model.classes.ClassesSummary;
import com.caldevio.sdk.model.classes.ClassesSummaryList;
import com.caldevio.sdk.model.classes.ClassesSummaryListRequest;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTestsRequestBody;
import com.caldevio.sdk.model.dashboardreports.ClassAttendanceSummary;
import com.caldevio.sdk.model.dashboardreports.TestReports;
import com.caldevio.sdk.model.interactiveSession.TencentCatchupResponse;
import com.caldevio.sdk.model.kOffer.IsEnrolledToSpecificOfferRes;
import com.caldevio.sdk.model.kOffer.KOfferReq;
import com.caldevio.sdk.model.kOffer.KOfferRes;
import com.caldevio.sdk.model.mycourses.CourseList;
import com.caldevio.sdk.model.poll.PollInitReq;
import com.caldevio.sdk.model.poll.PollReq;
import com.caldevio.sdk.model.poll.PollRes;
import com.caldevio.sdk.model.poll.StreamPollResponse;
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse;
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
import com.caldevio.sdk.model.reschedule.RescheduleMadeInfo;
import com.caldevio.sdk.model.reschedule.RescheduleReasonList;
import com.caldevio.sdk.model.reschedule.RescheduleRequestDetails;
import com.caldevio.sdk.model.reschedule.WithdrawRescheduleRequest;
import com.caldevio.sdk.model.resumableContent.ResumableContent;
import com.caldevio.sdk.model.test.MasterResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state. Every method maps onto exactly one HTTP request, and the Retrofit instance that
 * creates it supplies the base URL and the converters.
 */
public interface CourseAPI {

    /**
     * The OkHttp RequestBody is sent unchanged, so the caller chooses the media type and encodes
     * the payload; no converter runs on the way out.
     */
    @POST("/service/api/education/common/v1/enroll/user/to/default/course")
    Call<JsonObject> enrollDefaultCourse(@Body RequestBody bodyReq);

    /**
     * Without an argument no status parameter is added, so the server applies its own default; the
     * overload below sends one.
     */
    @GET("/service/api/education/auth/v1/user/courses")
    Call<MasterResponse<CourseList>> getMyCourses();

    /**
     * A null courseType drops the status parameter, which makes the request identical to the
     * no-argument getMyCourses().
     */
    @GET("/service/api/education/auth/v1/user/courses")
    Call<MasterResponse<CourseList>> getMyCourses(@Query("status") String courseType);

    /**
     * Hits the same courses path as getMyCourses but skips model mapping, returning the raw JSON
     * tree for callers that read fields themselves.
     */
    @GET("/service/api/education/auth/v1/user/courses")
    Call<JsonObject> getUserCourses();

    @GET("/service/api/education/auth/v1/user/courses")
    Call<JsonObject> getUserCoursesByFilter(@Query("status") String status);

    @GET("/service/api/education/common/v1/banner/list")
    Call<JsonObject> getBanners(@Query("path") String path);

    /**
     * Times are passed as strings exactly as given, so their format and the time_zone value must
     * match what the server parses; a null argument is left out of the query.
     */
    @GET("/service/api/education/course/v1/get/courses/calendar")
    Call<JsonObject> getCalendarScheduleData(@Query("start_time") String start_time, @Query("end_time") String end_time, @Query("time_zone") String time_zone);

    @GET("/service/api/education/course/v1/course/tests")
    Call<JsonObject> getCourseTests(@Query("course_id") String course_id);

    @GET("/service/api/education/course/v1/get/course/subjects")
    Call<MasterResponse<GetCourseSubjects>> getCourseSubjects(@Query("course_id") String course_id);

    @GET("/service/api/education/course/v1/get/subject/chapters")
    Call<JsonObject> getSubjectChapters(@Query("subject_id") String subject_id);

    /**
     * offset and count are primitive ints, so they are always sent, even as 0, while a null
     * chapter_id is simply omitted.
     */
    @GET("/service/api/education/course/v1/chapter/contents")
    Call<JsonObject> getChapterContents(@Query("chapter_id") String chapter_id, @Query("offset") int offset, @Query("count") int count);

    @GET("/service/api/education/course/v1/video/content/details")
    Call<JsonObject> getVideoContentDetails(@Query("content_id") String content_id, @Query("network_type") String network_type);

    @GET("/service/api/education/course/v1/lecture/content/details")
    Call<JsonObject> getLectureContentDetails(@Query("content_id") String content_id);

    @GET("/service/api/education/course/v1/interactive/session/content/details")
    Call<JsonObject> getInteractiveSessionContentDetails(@Query("content_id") String content_id);

    @GET("/service/api/education/course/v1/interactive/session/zoom/details")
    Call<JsonObject> getZoomDetails(@Query("content_id") String content_id, @Query("meeting_code") String meeting_code);

    /**
     * This and the next method share one path and query: this one returns raw JSON, the next maps
     * the data into TencentCatchupResponse inside MasterResponse.
     */
    @GET("/service/api/education/course/v1/interactive/session/tencent/details")
    Call<JsonObject> getTencentCatchupDetailsNew(@Query("meeting_code") String meeting_code);

    @GET("/service/api/education/course/v1/interactive/session/tencent/details")
    Call<MasterResponse<TencentCatchupResponse>> getTencentCatchupDetails(@Query("meeting_code") String meeting_code);

    @GET("/service/api/education/course/v1/get/white/board/catchup/stream")
    Call<JsonObject> getCatchUpStream(@Query("content_id") String content_id);

    @GET("/service/api/education/course/v1/document/content/details")
    Call<JsonObject> getDocumentContentDetails(@Query("content_id") String content_id);

    /**
     * page_no is a primitive and always sent, so every request names a specific page of the
     * document.
     */
    @GET("/service/api/education/course/v1/document/content/pages")
    Call<JsonObject> getDocumentPages(@Query("content_id") String content_id, @Query("page_no") int page_no);

    @GET("/service/api/education/course/v1/test/content/details")
    Call<JsonObject> getTestContentDetails(@Query("content_id") String content_id);

    @GET("/service/api/education/course/v1/course/user/diagnostic/tests")
    Call<JsonObject> getDiagnosticTests(@Query("course_id") String course_id);

    @GET("/service/api/education/course/v1/course/user/diagnostic/test/status")
    Call<JsonObject> getDiagnosticTestStatus(@Query("course_id") String course_id);

    /**
     * Three variants reach the same resumable-materials path: this one filters only by content
     * types, the next adds user_id, and the third sends course_id instead; null String arguments
     * are omitted.
     */
    @GET("/service/api/education/course/v1/user/resumable/materials")
    Call<JsonObject> getResumableMaterials(@Query("contentTypes") String content_types, @Query("offset") int offset, @Query("count") int count);

    @GET("/service/api/education/course/v1/user/resumable/materials")
    Call<JsonObject> getResumableMaterials(@Query("user_id") String student_id, @Query("content_types") String content_types, @Query("offset") int offset, @Query("count") int count);

    @GET("/service/api/education/course/v1/user/resumable/materials")
    Call<JsonObject> getResumableMaterialsWithCourseId(@Query("course_id") String course_id, @Query("content_types") String content_types, @Query("offset") int offset, @Query("count") int count);

    /**
     * Mirrors the resumable-materials trio for classes: plain, with user_id, or with course_id on
     * the same path.
     */
    @GET("/service/api/education/course/v1/user/resumable/classes")
    Call<JsonObject> getResumableClasses(@Query("contentTypes") String content_types, @Query("offset") int offset, @Query("count") int count);

    @GET("/service/api/education/course/v1/user/resumable/classes")
    Call<JsonObject> getResumableClasses(@Query("user_id") String userId, @Query("content_types") String content_types, @Query("offset") int offset, @Query("count") int count);

    @GET("/service/api/education/course/v1/user/resumable/classes")
    Call<JsonObject> getResumableClassesWithCourseId(@Query("course_id") String courseId, @Query("content_types") String content_types, @Query("offset") int offset, @Query("count") int count);

    /**
     * Typed counterpart of the resumable endpoints above, parsed into ResumableContent rather than
     * returned as raw JSON.
     */
    @GET("/service/api/education/course/v1/user/resumable/contents")
    Call<MasterResponse<ResumableContent>> getResumableContent(@Query("offset") int offset, @Query("count") int count);

    /**
     * Removal is a GET with both ids as query parameters; no body is sent.
     */
    @GET("/service/api/education/course/v1/remove/resumable/content")
    Call<JsonObject> removeResumeContent(@Query("course_id") String courseId, @Query("content_id") String content_id);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of the
     * host root; the typed body is serialized by the configured converter.
     */
    @POST("service/api/education/course/v1/filter/course/tests")
    Call<JsonObject> getCourseTestWithFilters(@Body CourseTestsRequestBody course_tests_request_body);


    /**
     * The time bounds are boxed Longs, so null omits start_time or end_time entirely, while a
     * value such as 1700000000000 is sent as that decimal text.
     */
    @GET("/service/api/education/course/v1/get/course/classes/summary")
    Call<MasterResponse<ClassesSummary>> getClassesSummary(@Query("course_id") String courseId, @Query("subject_id") String subjectId, @Query("start_time") Long startTime, @Query("end_time") Long endTime);

    @GET(" /service/api/education/course/v1/get/course/classes/summary/v2")
    Call<MasterResponse<ClassesSummary>> getClassesSummaryV2(@Query("course_id") String courseId);

    /**
     * Same endpoint as the typed overload above, but the caller builds the RequestBody, so no
     * converter runs and the bytes go out as given.
     */
    @POST("service/api/education/course/v1/filter/course/tests")
    Call<JsonObject> getCourseTestWithFilters(@Body RequestBody course_tests_request_body);

    @GET("/service/api/education/common/v1/default/course/list")
    Call<JsonObject> getDefaultCoursesList(@Query("master_stream_code") String master_stream_code, @Query("grade_code") String grade_code);

    @GET("/service/api/education/common/v1/default/course/grades")
    Call<JsonObject> getGradesList();

    /**
     * The boxed Boolean lets callers leave out the default parameter with null; true or false is
     * sent as text.
     */
    @GET("/service/api/education/common/v1/default/course/streams")
    Call<JsonObject> getStreamByGrade(@Query("grade_code") String grade_code, @Query("default") Boolean defaultstream);

    /**
     * Posts to the same relative filter path as getCourseTestWithFilters; only the body the caller
     * builds differs.
     */
    @POST("service/api/education/course/v1/filter/course/tests")
    Call<JsonObject> getCourseTestWithOutFilters(@Body RequestBody bodyReq);

    /**
     * Bookmark and unbookmark are POSTs with caller-built bodies; the GET forms further down reach
     * the same two paths with query parameters instead.
     */
    @POST("/service/api/education/course/v1/content/bookmark")
    Call<JsonObject> bookmMarkContent(@Body RequestBody bodyReq);

    @POST("/service/api/education/course/v1/content/unbookmark")
    Call<JsonObject> unBookMarkContent(@Body RequestBody bodyReq);

    /**
     * Version 1 listing returned as raw JSON; getBookmarkContents at the end of the interface
     * calls the v2 path and parses into BookmarkContents.
     */
    @GET("/service/api/education/course/v1/user/bookmarked/contents")
    Call<JsonObject> getListBookmarkContents(@Query("offset") int offset, @Query("count") int count);

    /**
     * Passes the bookmark target as five query parameters; any null among them is dropped rather
     * than sent empty.
     */
    @GET("/service/api/education/course/v1/content/bookmark")
    Call<JsonObject> getBookmarkContent(@Query("course_id") String courseId, @Query("subject_id") String subjectId, @Query("chapter_id") String chapterId, @Query("content_id") String contentId, @Query("content_type") String contentType);

    @GET("/service/api/education/course/v1/content/unbookmark")
    Call<JsonObject> getUnBookmarkContent(@Query("course_id") String courseId, @Query("subject_id") String subjectId, @Query("chapter_id") String chapterId, @Query("content_id") String contentId, @Query("content_type") String contentType);

    @GET("/service/api/education/course/v1/address/by/zip")
    Call<JsonObject> getAddressByZipCode(@Query("zip") String zipcode);

    /**
     * Each map entry becomes one query parameter built from its value's string form; Retrofit
     * throws IllegalArgumentException while building the request if a key or value is null.
     */
    @GET("/service/api/education/course/v1/address/by/zip")
    Call<JsonObject> getAddressByZipCodeByBody(@QueryMap Map<String, Object> params);

    /**
     * encoded = true stops Retrofit from percent-encoding the value, so the caller must pass an
     * already encoded string; for example a space must arrive as %20.
     */
    @GET("/service/api/education/course/v1/address/by/zip")
    Call<JsonObject> getAddressByZipCodeEncoded(@Query(value = "zip", encoded = true) String address);

    @POST("/service/api/education/course/v1/mark/as/complete")
    Call<JsonObject> markAsComplete(@Body RequestBody requestBody );

    /**
     * The report endpoints sit under the student service path rather than education/course; a null
     * bound drops that parameter.
     */
    @GET("/service/api/student/v1/get/student/classes/attendance/summary/report")
    Call<MasterResponse<ClassAttendanceSummary>> getClassesAttendanceSummary(@Query("course_id") String course_id, @Query("start_time") Long start_time, @Query("end_time") Long end_time);

    /**
     * course_id is a primitive int and always sent, while subject_id and the date bounds are
     * boxed, so passing null leaves them out of the query.
     */
    @GET("/service/api/student/v1/content/completion")
    Call<MasterResponse<ContentCompletionResponse>> getContentCompletionData(@Query("course_id") int course_id, @Query("subject_id") Integer subject_id,
                                                                             @Query("start_date") Long start_date, @Query("end_date") Long end_date);

    @GET("/service/api/student/v1/get/student/classes/punctuality/report")
    Call<MasterResponse<PunctualityReports>> getPunctualityReports(@Query("course_id") String course_id, @Query("start_time") Long start_time, @Query("end_time") Long end_time);

    /**
     * test_type is a free string passed through untouched; a null value omits it along with any
     * null time bound.
     */
    @GET("/service/api/education/exam/v1/get/user/course/tests/percentage")
    Call<MasterResponse<TestReports>> getTestReportsForDashboard(@Query("course_id") String course_id, @Query("test_type") String test_type, @Query("start_time") Long start_time, @Query("end_time") Long end_time);

    @GET("/service/api/education/course/v1/get/courses/events")
    Call<JsonObject> getCourseCalendarEvents(@Query("start_time") String startTime, @Query("end_time") String endTime, @Query("offset") int offset, @Query("count") int count);

    /**
     * Same events path as the method above, with an added courseId filter; paging ints are always
     * sent.
     */
    @GET("/service/api/education/course/v1/get/courses/events")
    Call<JsonObject> getCourseCalendar(@Query("courseId") String courseId, @Query("start_time") String startTime, @Query("end_time") String endTime, @Query("offset") int offset, @Query("count") int count);

    @GET("/service/api/education/course/v1/promo/events/list")
    Call<JsonObject> getEventList(@Query("offset") int offset, @Query("count") int count, @Query("status") String status);

    @GET("/service/api/education/course/v1/user/recent/promo/event")
    Call<JsonObject> getRecentPromoEvent(@Query("promo_event_type") String promoEventType);

    /**
     * The promo event id is sent under the result_id parameter name, together with paging values.
     */
    @GET("/service/api/education/course/v1/promo/event/results")
    Call<JsonObject> getEventViewResults(@Query("result_id") int promoEventId, @Query("offset") int offset, @Query("count") int count);

    @GET("/service/api/education/course/v1/promo/event/details")
    Call<JsonObject> getEventDetails(@Query("promo_event_id") int promoEventId);

    @POST("/service/api/education/course/v1/user/promo/event/enrollment")
    Call<JsonObject> eventEnrollment(@Body RequestBody body);

    /**
     * The reschedule actions (request, accept, deny, withdraw) each post a typed body to the v3
     * course API and get back only a String payload inside MasterResponse.
     */
    @POST("/service/api/education/course/v3/student/class/reschedule")
    Call<MasterResponse<String>> requestReschedule(@Body RequestRescheduleRequest requestRescheduleRequest);

    @POST("/service/api/education/course/v3/student/accept/class/reschedule")
    Call<MasterResponse<String>> acceptRescheduleRequest(@Body AcceptRescheduleRequest acceptRescheduleRequest);

    @POST("/service/api/education/course/v3/student/deny/class/reschedule")
    Call<MasterResponse<String>> denyRescheduleRequest(@Body DenyRescheduleRequest denyRescheduleRequest);

    /**
     * Slot lookup is a POST so the criteria travel in an AvailableSlotsRequest body instead of
     * query parameters.
     */
    @POST("/service/api/education/course/v3/student/list/available/slots")
    Call<MasterResponse<AvailableSlotsResponse>> getAvailableSlots(@Body AvailableSlotsRequest availableSlotsRequest);

    @GET("/service/api/education/course/v3/list/class/reschedule/reason")
    Call<MasterResponse<RescheduleReasonList>> getReasonList();

    /**
     * Declared twice on one path: this form returns raw JSON, the next parses the data as a list
     * of RescheduleRequestDetails.
     */
    @POST("/service/api/education/course/v3/list/student/reschedule/classes")
    Call<JsonObject> getRescheduleClassesListJson(@Body RescheduleClassesRequest request);

    @POST("/service/api/education/course/v3/list/student/reschedule/classes")
    Call<MasterResponse<List<RescheduleRequestDetails>>> getRescheduleClassesList(@Body RescheduleClassesRequest request);

    /**
     * Looks a request up by code, yet the result is still a list of RescheduleRequestDetails.
     */
    @GET("/service/api/education/course/v3/student/class/reschedule/details")
    Call<MasterResponse<List<RescheduleRequestDetails>>> getRescheduleRequestDetails(@Query("code") String code);

    /**
     * request_role filters the summary by who raised the reschedules; like the bounds it is
     * omitted when null.
     */
    @GET("/service/api/education/course/v3/get/student/reschedule/classes/summary")
    Call<JsonObject> getRescheduledSummary(@Query("course_id") String course_id, @Query("start_time") Long start_time,@Query("end_time") Long end_time,@Query("request_role") String request_role);

    @GET("/service/api/education/course/v3/student/reschedules/made")
    Call<MasterResponse<RescheduleMadeInfo>> getRescheduleMadeInfo(@Query("course_id") String course_id,@Query("start_time") Long start_time,@Query("end_time") Long end_time);

    @POST("/service/api/education/course/v3/student/withdraw/class/reschedule")
    Call<MasterResponse<String>> withdrawRescheduleRequest(@Body WithdrawRescheduleRequest withdrawRescheduleRequest);

    /**
     * Starts a stream check with a PollInitReq; the poll and end calls below share the PollReq
     * body type and PollRes result.
     */
    @POST("/service/api/education/course/v1/stream/check/init")
    Call<MasterResponse<StreamPollResponse>> initStream(@Body PollInitReq pollReq);

    @POST("/service/api/education/course/v1/stream/check/poll")
    Call<MasterResponse<PollRes>> doStreamPoll(@Body PollReq pollReq);

    /**
     * Unlike its neighbours this path has no leading slash, so it is resolved against the base
     * URL's path.
     */
    @POST("service/api/education/course/v1/stream/check/session/end")
    Call<MasterResponse<PollRes>> endStream(@Body PollReq pollReq);

    /**
     * Goes to the partner service rather than the education service, posting a KOfferReq and
     * parsing a KOfferRes.
     */
    @POST("/service/api/partner/v1/pelnovia-event/subscribe/package")
    Call<MasterResponse<KOfferRes>> getKOfferUrl(@Body KOfferReq request);

    /**
     * All three identifiers travel as query parameters; a null one is dropped from the request.
     */
    @GET("/service/api/partner/v1/check/user/subscription")
    Call<MasterResponse<IsEnrolledToSpecificOfferRes>> isEnrolledToLocationSpecificOffer(@Query("partner_code") String partner_code, @Query("package_code") String package_code, @Query("user_id") String user_id);

    /**
     * role, event_id and content_id are each omitted when null; the reply carries the session data
     * as TencentSessionDetails.
     */
    @GET("/service/api/education/tencent/v1/get/user/token")
    public Call<MasterResponse<TencentSessionDetails>> getTencentDetails(@Query("role") String role, @Query("event_id") String eventId, @Query("content_id") String contentId
    );

    @POST("/service/api/education/course/v1/list/course/classes")
    public Call<MasterResponse<ClassesSummaryList>> getClassesSummaryList(@Body ClassesSummaryListRequest request);

    /**
     * The promo lookups here (subjects, program groups, grades) supply values for the
     * PromoEventReq filter posted further down.
     */
    @GET("/service/api/education/common/v2/base_subject/list")
    public Call<MasterResponse<SubjectListRes>> getPromoSubjectList();

    /**
     * Unlike its neighbours the data is a bare list of ProgramRes rather than a single wrapper
     * object.
     */
    @GET("/service/api/education/course/v1/list/promo/group")
    public Call<MasterResponse<List<ProgramRes>>> getPromoProgramList();

    @GET("/service/api/education/common/v1/grade/list")
    public Call<MasterResponse<GradeListRes>> getPromoGradeList();

    /**
     * Filtering is a POST, so every criterion is serialized from the PromoEventReq body by the
     * converter.
     */
    @POST("/service/api/education/course/v1/filter/promo/events")
    public Call<MasterResponse<PromoEventRes>> getPromoEventList(@Body PromoEventReq promoEventReq);

    /**
     * v2 counterpart of getListBookmarkContents, parsed into BookmarkContents; offset and count
     * are always sent.
     */
    @GET("/service/api/education/course/v2/user/bookmarked/contents")
    public Call<MasterResponse<BookmarkContents>> getBookmarkContents(@Query("offset") int offset, @Query("count") int count);



}
