/*
 * Declares a closed set of enum constants with no fields, constructors or methods, so each
 * constant carries only its name and its position. No code in this file reads or switches on them.
 */
package com.caldevio.sdk.enums;

public enum ResponseType{

    /**
     * Ordinals follow declaration order from zero, so inserting, removing or reordering a constant
     * shifts the ordinal of every later one, and any stored ordinal would then map to a different
     * constant.
     */
    ServermessageResponse,
    GenerateOTPmessageResponse,
    UserObjectResponse,
    UserDetailsResponse,
    UserCoursesResponse,
    UpdatePreferenceResponse,
    VerifySigninIdentifier,
    GetTransactionHistory,
    SendDownloadLink,
    CoursesResponse,
    GetCourseContents,
    GetForumsByCourse,
    GetForumsByForum,
    GetPostsByDiscussion,
    GetUserForumDiscussionsByCourseId,
    GetUserForumDiscussionsByCourseIds,
    GetUserSubjectsByCategory, UpdatePasswordResponse,

    PublishedQuestionsResponse,
    GenreResponse,
    GenreContentResponse,
    ExamInfoResponse, MoodleTestResultsResponse, MoodleUserReportsResponse, MoodleUserAttemptsResponse,
    MoodleUserAttemptsWithStatusResponse, MoodleLeaderBoardResponse, MoodleSubjectsTopicsResponse, CourseTestsResponse,

    CoursesListResponse, initStreamResponse, streamPollResponse, eventInfoResponse, eventDetailResponse, addressResponse, promoEventResponse,
    bannersResponse, getCourseSubjects,

    eventResultsResponse,

    logoutResponse,
    gradeListResponse, streamListResponse, defaultCourseListResponse,parentCalenderResponse,

    ResourceCompletionResponse,
    RecentTakenSubjects,
    RecentTakenTests,
    /**
     * name() and valueOf use the exact spelling and case written here, mixed upper, lower and
     * camel forms alike, so renaming a constant breaks any lookup by its string.
     */
    TIMESPENTDATA,
    SUBJECTANALYSIS,CONTENTANALYSIS,CONTENTCOMPETION,
    GETMOCKTESTGRAPHDETAILS,GETMOCKTESTPERFORMANCEDETAILS,
    GETPRACTICETESTGRAPHDETAILS,GETPRACTICETESTPERFORMANCEDETAILS,
    DIAGNOSTICTESTS,DIAGNOSTICTESTSTATUS,
    RECENTCONCEPTSTESTS, RECENTCONCETSSUBJECTS,CHAPTERANALYSIS,
    CatchUpStreamResponse, markAsCompleteResponse, messageInResponse, rescheduledClassesResponse, rescheduledClassesSummary,
    decryptApi, getMaskedUserDetails, RealTimeUsageAPIResponse, ChatListResponse, ChatUserInfo,
    ParentLoginResponse, ParenLogoutResponse, ParentDetailsResponse, ParentDetailsUpdateResponse, SessionAcquireResponse,
    StudentResponse, contentScheduledDaysResponse,
    ReportBaseSubjectListResponse, ReportPercentileGraphResponse, ReportPerformanceResponse,
    ReportRecentlyAttempTestResponse, ReportStrenthResponse, ReportTestPerformanceResponse
}
