/*
 * Declares the course-side operations of the SDK: course lists and enrollment, calendars, tests,
 * content details, bookmarks, attendance and test reports, the reschedule workflow, events and
 * promotions, resumable classes and materials, and live stream polling. Every method except
 * sessionListener returns void and hands its result to a CourseManagerCallback, which calls
 * onSuccess with the typed data or onFailure with ErrorData. Several operations come in overloaded
 * pairs: one takes a request object and the other takes the same values as separate arguments.
 * Where two variants would share a parameter list, such as lookups by course id instead of grader
 * id, they get distinct names.
 */
package com.caldevio.sdk.managers.Course;

import com.caldevio.sdk.Callback;
import com.caldevio.sdk.model.BannerResponse;
import com.caldevio.sdk.model.defaultcourse.GradeListResponse;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.MarkAsCompleteResponse;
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
import com.caldevio.sdk.model.testContentDetails.TestContentDetails;
import com.caldevio.sdk.model.unBookmarkContent.UnBookmarkContent;
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails;
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails;
import com.caldevio.sdk.utils.SessionListener;

import java.util.List;

import org.json.JSONObject;

public interface CourseManager {
    /**
     * Takes no filter; getMyCoursesWithFilter delivers the same CourseList type narrowed by a
     * filter string.
     */
    void getMyCourses(CourseManager.CourseManagerCallback<CourseList> callback);
    /**
     * Status and grade are both strings in that order, so swapping them still compiles.
     */
    void getDefaultCoursesList(String status,String grade,CourseManager.CourseManagerCallback<DefaultCourseListResponse> callback);
    void getDefaultCoursesGrades(CourseManager.CourseManagerCallback<GradeListResponse> callback);
    /**
     * isDefault is a boxed Boolean and can be null, unlike the primitive boolean of
     * makeDefaultCourseEnroll.
     */
    void getDefaultStreamsByGrade(String grade,Boolean isDefault,CourseManager.CourseManagerCallback<CourseStreamListResponse> callback);
    /**
     * Reports only a String on success; streamId is an int here while grade stays a String.
     */
    void makeDefaultCourseEnroll(int streamId,String grade,boolean isDefault,CourseManager.CourseManagerCallback<String> callback);
    void getMyCoursesWithFilter(String filter,CourseManager.CourseManagerCallback<CourseList> callback);
    /**
     * Dates and filters are plain strings, so the caller sets their format and the signature does
     * not check it.
     */
    void getCalendarScheduleData(String startDate, String endDate, String filters, CourseManager.CourseManagerCallback<CalenderClassesResponse> callback);
    /**
     * Takes the same date and filter strings as getCalendarScheduleData plus page and pageSize,
     * but delivers GetCourseCalendar instead of CalenderClassesResponse.
     */
    void getCourseCalendar(String startDate, String endDate, String filters,int page,int pageSize, CourseManager.CourseManagerCallback<GetCourseCalendar> callback);
    /**
     * Filters are lists of strings and paging uses an offset, not a page number; the owner id is
     * an int here but a String in getCourseTests.
     */
    void getCourseTestWithFilters(int ownerExternalId, List<String> subjectCodes, List<String> contentFolderCodes,
                                  List<String> durations, int offset, int pageSize, String dueWithIn, String type,
                                  CourseManager.CourseManagerCallback<CourseTests> callback);
    void getCourseTests(String owner_external_id, CourseManager.CourseManagerCallback<CourseTests> callback);
    /**
     * Uses the same int owner id and offset paging as getCourseTestWithFilters, without any filter
     * lists.
     */
    void getCourseTestsWithOutFilters(int ownerExternalId, int offset, int pageSize, CourseManager.CourseManagerCallback<CourseTests> callback);
    /**
     * Offset and count are both ints, so only their position keeps them apart.
     */
    void getResumableContents(int offset,int count,CourseManager.CourseManagerCallback<ResumableContent> callback);
    /**
     * Takes the access token as an explicit argument, as getDiagnosticTests and
     * removeResumeContent also do.
     */
    void getVideoContentDetails(String contentId,String accessToken,CourseManager.CourseManagerCallback<VideoContentDetails> callback);
    void getDiagnosticTests(String accessToken,CourseManager.CourseManagerCallback<DiagnosticTestDetailResponse> callback);
    void getZoomDetails(String meetingId,String password,CourseManager.CourseManagerCallback<GetZoomDetails> callback);
    /**
     * The content id is a boxed Long that may be null, unlike the String ids of the detail lookups
     * and the primitive long of bookmarkContent.
     */
    void markAsComplete(Long contentId,CourseManager.CourseManagerCallback<MarkAsCompleteResponse> callback);
    void getLectureContentDetails(String contentId,CourseManager.CourseManagerCallback<LectureContentDetails> callback);
    void getInteractiveSessionContentDetails(String contentId,CourseManager.CourseManagerCallback<InteractiveSessionContentDetails> callback);
    void removeResumeContent(String contentId,String accessToken,CourseManager.CourseManagerCallback<String> callback);
    void getDignosticTestStatus(String parentExternalId,CourseManager.CourseManagerCallback<DiagnosticTestStatusResponse> callback);
    void getTestContentDetails(String contentId,CourseManager.CourseManagerCallback<TestContentDetails> callback);
    void getAddressByZipCode(String zipcode,CourseManager.CourseManagerCallback<AddressResponse> callback);
    /**
     * Performs the same zip code lookup as getAddressByZipCode with a country added, and delivers
     * the same AddressResponse type.
     */
    void getAddressByZipCodeBody(String zipcode,String country,CourseManager.CourseManagerCallback<AddressResponse> callback);
    void getBannersList(String placement,CourseManager.CourseManagerCallback<BannerResponse> callback);
    void getCourseSubjects(String ownerExternalId,CourseManager.CourseManagerCallback<GetCourseSubjects> callback);
    void getSubjectChapters(String subjectId,CourseManager.CourseManagerCallback<GetSubjectChapters> callback);
    /**
     * resume and page are both ints after the chapter id, so only their position keeps them apart.
     */
    void getChapterContents(String chapterId,int resume,int page,CourseManager.CourseManagerCallback<ChapterContents> callback);
    void getBookmarkContents(int offset,int count,CourseManager.CourseManagerCallback<BookmarkContents> callback);
    /**
     * bookmarkContent and unBookmarkContent take a primitive long id and report only a String,
     * while getBookmarkContent and getUnBookmarkContent take the full unit, course, subject,
     * chapter and content path as strings and deliver typed results.
     */
    void unBookmarkContent(long contentId, CourseManager.CourseManagerCallback<String> callback);
    void bookmarkContent(long contentId, CourseManager.CourseManagerCallback<String> callback);
    /**
     * Parameters run from unit down to content; all five are strings, so a misplaced id still
     * compiles.
     */
    void getBookmarkContent(String unitId,String courseId,String subjectId, String chapterId,String contentId,CourseManager.CourseManagerCallback<BookmarkContent> callback);
    void getUnBookmarkContent(String unitId,String courseId,String subjectId, String chapterId,String contentId,CourseManager.CourseManagerCallback<UnBookmarkContent> callback);
    /**
     * Start and end dates are boxed Long values and may be null; the signature does not fix their
     * unit.
     */
    void getPunctualityReports(String courseId,
                               Long startDate,
                               Long endDate,
                               CourseManager.CourseManagerCallback<PunctualityReports> callback);
    /**
     * Overloaded with the version below that adds a subject id; Java picks this one by its leading
     * String, int, int arguments.
     */
    void getResumableMaterials(String courseId,
                               int pageNumber,
                               int pageSize,
                               CourseManager.CourseManagerCallback<ResumableMaterials> callback);
    void getClassesAttendanceSummary(String courseId,
                                     Long startDate,
                                     Long endDate,
                                     CourseManager.CourseManagerCallback<ClassAttendanceSummary> callback);
    /**
     * Course filters arrive as a single string alongside the boxed Long date range.
     */
    void getTestReportsForDashboard(String courseId,
                                    String courseFilters,
                                    Long startDate,
                                    Long endDate,
                                    CourseManager.CourseManagerCallback<TestReports> callback);
    /**
     * Here subjectId comes before the dates, whereas getRescheduleClassesSummary puts it after
     * them.
     */
    void getClassesSummary(
            String courseId,
            String subjectId,
            Long startDate,
            Long endDate,
            CourseManager.CourseManagerCallback<ClassesSummary> callback);

    /**
     * Needs only the course id and no date range, yet delivers the same ClassesSummary type as
     * getClassesSummary.
     */
    void getClassesSummaryV2(String courseId, CourseManager.CourseManagerCallback<ClassesSummary> callback);

    /**
     * Both ids are strings and the dates are Long, so swapping courseId and subjectId still
     * compiles, while moving subjectId between the dates does not.
     */
    void getRescheduleClassesSummary(
            String courseId,
            Long startDate,
            Long endDate,
            String subjectId,
            CourseManager.CourseManagerCallback<RescheduleClassesSummary> callback);
    void getRescheduleMadeInfo(String courseId, Long startDate, Long endDate, CourseManager.CourseManagerCallback<RescheduleMadeInfo> callback);
    /**
     * Takes a request object and delivers a plain list rather than a wrapper type.
     */
    void getRescheduleClassesList(RescheduleClassesRequest request, CourseManager.CourseManagerCallback<List<RescheduledClassItem>> callback);
    void getReasonList(CourseManager.CourseManagerCallback<RescheduleReasonList> callback);
    /**
     * The reschedule workflow methods requestReschedule, acceptRescheduleRequest,
     * denyRescheduleRequest and withdrawRescheduleRequest each take their own request type and
     * report only a String on success.
     */
    void requestReschedule(RequestRescheduleRequest request, CourseManager.CourseManagerCallback<String> callback);

    void getClassesSummaryList(ClassesSummaryListRequest request,
                               CourseManager.CourseManagerCallback<ClassesSummaryList> callback);
    void getAvailableSlots(AvailableSlotsRequest request, CourseManager.CourseManagerCallback<AvailableSlotsResponse> callback);
    void acceptRescheduleRequest(AcceptRescheduleRequest request, CourseManager.CourseManagerCallback<String> callback);
    void denyRescheduleRequest(DenyRescheduleRequest request, CourseManager.CourseManagerCallback<String> callback);
    void withdrawRescheduleRequest(WithdrawRescheduleRequest request, CourseManager.CourseManagerCallback<String> callback);
    /**
     * Takes a single request id yet delivers a list of RescheduleRequestDetails.
     */
    void getRescheduleRequestDetails(String rescheduleRequestId,
                                     CourseManager.CourseManagerCallback<List<RescheduleRequestDetails>> callback);

    /**
     * Pages by offset rather than by page and takes no filters, unlike getCourseCalendar, though
     * both deliver GetCourseCalendar.
     */
    void getCoursesCalendarEvents(String startDate, String endDate, int offset, int pageSize, CourseManagerCallback<GetCourseCalendar> callback);

    void getEventsList(int page, int pageSize, String filter, CourseManager.CourseManagerCallback<EventsInfoResponse> callback);

    void getEventDetails(int eventId, CourseManager.CourseManagerCallback<EventDetailResponse> callback);
    /**
     * The paging values come before the event id; all three are ints, so only their position keeps
     * them apart.
     */
    void getEventViewResults(int page,int pageSize,int eventId, CourseManager.CourseManagerCallback<EventsResultsResponse> callback);

    /**
     * The enrollment body is a raw JSONObject, so its fields are not checked at compile time.
     */
    void makeEventEnrollment(int eventId, JSONObject request, CourseManager.CourseManagerCallback<String> callback);
    void getDocumentContentDetails(String contentId, CourseManager.CourseManagerCallback<DocumentContentDetails> callback);

    void getKOfferUrl( CourseManagerCallback<KOfferRes> callback);
    void isEnrolledToLocationSpecificOffer(CourseManager.CourseManagerCallback<IsEnrolledToSpecificOfferRes> callback);
    /**
     * Takes a unit service id and a limit; getBookmarkContents takes a grader id and a limit but
     * delivers a different type.
     */
    void getListBookmarkContents(int unitServiceExtId,int limit, CourseManagerCallback<ListBookMarkResponse> callback);
    /**
     * Takes an access id string and an int page number.
     */
    void getDocumentPages(String accessId, int pageNumber, CourseManagerCallback<GetDocumentPages> callback);
    /**
     * Filters for the promo list travel in a request object, while the grade, subject and program
     * lists take no input.
     */
    void getPromoEventList(PromoEventReq promoEventReq, CourseManagerCallback<PromoEventRes> callback);

    void getPromoGradeList(CourseManagerCallback<GradeListRes> callback);

    void getPromoSubjectList(CourseManagerCallback<SubjectListRes> callback);

    /**
     * Delivers a plain list of ProgramRes, unlike the wrapper types of the grade and subject
     * lists.
     */
    void getPromoProgramList(CourseManagerCallback<List<ProgramRes>> callback);

    void getRecentPromoEvent(String grade,CourseManagerCallback<PromoEventResponse> callback);

    /**
     * Overloaded with the four-argument version below, which adds a subject id between the grader
     * id and the paging values.
     */
    void getResumableClasses(String graderServiceExtId,int page, int pageSize,CourseManagerCallback<GetResumableClasses>callback);

    void getResumableClasses(String graderServiceExtId, String subjectId, int page, int pageSize,
                             CourseManagerCallback<GetResumableClasses> callback);

    /**
     * Takes a course id where the overload takes a grader id; both are strings, so this variant
     * needs its own name to avoid an identical signature.
     */
    void getResumableClassesWithCourseId(String courseId, String subjectId, int page, int pageSize,
                                         CourseManagerCallback<GetResumableClasses> callback);

    void getResumableMaterials(String graderServiceExtId, String subjectId, int page, int pageSize,
                               CourseManagerCallback<ResumableMaterials> callback);

    /**
     * Like getResumableClassesWithCourseId, this course-id variant has the same parameter types as
     * its grader-id counterpart and so needs a distinct name.
     */
    void getResumableMaterialsWithCourseId(String courseId, String subjectId, int page, int pageSize,
                                           CourseManagerCallback<ResumableMaterials> callback);
    /**
     * The stream id is a String here and in getCatchUpStream, but an int in the polling methods.
     */
    void getTencentCatchupDetails(String streamId, CourseManager.CourseManagerCallback<TencentCatchupResponse> callback);
    void getTencentSessionDetails(String startDate, String endDate,
                                  CourseManager.CourseManagerCallback<TencentSessionDetails> callback);
    void getCatchUpStream(String streamId, CourseManager.CourseManagerCallback<WhiteBoardCatchupStreamResponse> callback);

    /**
     * Registers a SessionListener and takes no callback, the only method here without a
     * CourseManagerCallback.
     */
    void sessionListener(SessionListener sessionListener);

    /**
     * Overloaded: one form takes a PollInitReq, the other takes the stream id, type and access
     * token as separate arguments; both deliver StreamPollResponse.
     */
    void initstream(PollInitReq  pollInitReq,CourseManagerCallback<StreamPollResponse> callback);
    void initstream(int streamId, String streamType, String accessToken, CourseManagerCallback<StreamPollResponse> callback);
    void doStreamPoll(PollReq pollReq,CourseManagerCallback<PollRes> callback);
    /**
     * This form passes the stream id, access token, device session id, codes and a boxed Long
     * pause time, which may be null.
     */
    void doStreamPoll(int streamId,String accessToken,String deviceSessionId,String codes,Long videoPauseTime, CourseManagerCallback<PollRes> callback);
    void doStreamPollWithPlayerstate(PollReq pollReq,CourseManagerCallback<PollRes> callback);
    /**
     * Extends the plain poll arguments with a boxed Long pause duration and a player state string.
     */
    void doStreamPollWithPlayerstate(int streamId,String accessToken,String deviceSessionId,String codes,Long videoPauseTime,Long videoPauseDuration,String playerState, CourseManagerCallback<PollRes> callback);
    void endStream(PollReq pollReq,CourseManagerCallback<PollRes> callback);
    /**
     * endStream takes exactly the same argument list as doStreamPollWithPlayerstate and delivers
     * the same PollRes type.
     */
    void endStream(int streamId,String accessToken,String deviceSessionId,String codes,Long videoPauseTime,Long videoPauseDuration,String playerState, CourseManagerCallback<PollRes> callback);
    /**
     * The final modifier on the parameter is not part of the method signature, so it does not bind
     * implementations.
     */
    void getUserCoursesByFilter(final String status, CourseManagerCallback<List<CoursesItem>> callback);
    /**
     * Counterpart of getUserCoursesByFilter without a status argument, delivering a plain list of
     * CoursesItem.
     */
    void getUserCourses(CourseManagerCallback<List<CoursesItem>> callback);


    /**
     * Callback type for every method above that takes one; an implementation must supply onSuccess
     * for the typed result and onFailure for ErrorData.
     */
    interface CourseManagerCallback<T> extends Callback<T> {
        void onSuccess(T data);
        void onFailure(ErrorData error);
    }
}
