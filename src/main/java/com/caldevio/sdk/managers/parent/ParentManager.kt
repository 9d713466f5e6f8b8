/*
 * Declares the parent-facing operations of the SDK: login and signup with one-time codes, pass
 * codes, parent profile records, and a child's courses, tests and progress reports. Every method
 * returns nothing and delivers its outcome later through a ParentCallback, by calling onSuccess
 * with a typed result or onFailure with an ErrorData. Several operations come in pairs, where the
 * second form differs only by added subject ids or start and end dates. Others come in plain and
 * Encrypted or WithEncryption forms that take identical parameters and report the same result
 * type.
 */
package com.caldevio.sdk.managers.parent

import com.caldevio.sdk.Callback
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.OTP
import com.caldevio.sdk.model.ParentDetails
import com.caldevio.sdk.model.managers.ManagerRes
import com.caldevio.sdk.model.parent.AcquireSessionResponse
import com.caldevio.sdk.model.parent.ParentLoginResponse
import com.caldevio.sdk.model.parent.StudentResponse
import com.caldevio.sdk.model.parentmodel.ContentScheduledResponse
import com.caldevio.sdk.model.parentmodel.ParentCalenderResponse
import com.caldevio.sdk.model.parentmodel.ResourceCompletionResponse
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse
import com.caldevio.sdk.model.progressSummary.timeSpent.TimeSpentResponse
import com.caldevio.sdk.model.recentConcepts.RecentConceptsResponse
import com.caldevio.sdk.model.recentlyTakenTests.getRecentTests.RecentTakeTestsResponse
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse
import com.caldevio.sdk.model.subjectProgress.UserChapterCompletionResponse
import com.caldevio.sdk.utils.SessionListener

interface ParentManager {

    /**
     * The result channel for every method here. It restates the two Callback methods with the same
     * signatures, so a ParentCallback can be passed wherever a Callback of the same type is
     * expected.
     */
    interface ParentCallback<T> : Callback<T> {
        override fun onSuccess(success: T)

        override fun onFailure(error: ErrorData)
    }

    /**
     * Takes a reference id, an identifier and a code, all nullable. It reports a
     * ParentLoginResponse, the same result type as parentSignupVerifyOTP and getParentDetails.
     */
    fun parentLogin(
        referenceId: Long?,
        identifier: String?,
        otp: String?,
        parentCallback: ParentCallback<ParentLoginResponse>
    )


    /**
     * Like parentLogin, but the parent is named by email and mobile plus a contextType instead of
     * a reference id and identifier. It reports the same ParentLoginResponse.
     */
    fun parentSignupVerifyOTP(
        email: String?,
        mobile: String?,
        contextType: String?,
        otp: String?,
        parentCallback: ParentCallback<ParentLoginResponse>
    )


    /**
     * The result arrives as a plain String rather than a model object.
     */
    fun parentLogout(parentCallback: ParentCallback<String>)

    /**
     * Sends one combined email-or-mobile value and reports an OTP model. The common* variants
     * instead split email and mobile into two parameters and report only a String.
     */
    fun parentGetOTP(
        emailOrMobile: String?,
        contextType: String?,
        otpResponseUserCallback: ParentCallback<OTP>
    )

    /**
     * Looks the record up by numeric user id and reports a ManagerRes.
     */
    fun getManagerDetails(
        userId: Int,
        parentCallback: ParentCallback<ManagerRes>
    )

    fun commonParentGetOTP(
        email: String?,
        mobile: String?,
        contextType: String?,
        parentCallback: ParentCallback<String>
    )

    /**
     * The isEmail flag tells the implementation how to read the single emailormobile value.
     */
    fun verifyParentOTP(
        emailormobile: String?,
        otp: String?, isEmail: Boolean,
        parentCallback: ParentCallback<String>
    )

    /**
     * Unlike most methods here, the reference id and the code are non-null Int rather than
     * nullable String, so callers must convert them before calling.
     */
    fun resetPassCode(
        otpReferenceId: Int,
        otp: Int,
        password: String?,
        parentCallback: ParentCallback<String>
    )

    fun commonVerifyParentOTP(
        email: String?,
        mobile: String?,
        contextType: String?,
        otp: String?,
        parentCallback: ParentCallback<String>
    )
    /**
     * Takes the same parameters and reports the same String result as commonParentResendOTP, so
     * callers can switch between the two without other changes.
     */
    fun commonParentResendOTPEncrypted(
        email: String?,
        mobile: String?,
        contextType: String?,
        parentCallback: ParentCallback<String>
    )

    fun commonParentResendOTP(
        email: String?,
        mobile: String?,
        contextType: String?,
        parentCallback: ParentCallback<String>
    )

    fun parentResendOTP(
        referenceId: Long?,
        otpResponseUserCallback: ParentCallback<OTP>
    )

    /**
     * Same parameters and OTP result as parentResendOTP.
     */
    fun parentResendOTPWithEncryption(
        referenceId: Long?,
        otpResponseUserCallback: ParentCallback<OTP>
    )

    /**
     * Same parameters and String result as commonParentGetOTP.
     */
    fun commonParentGetOTPEncrypted(
        email: String?,
        mobile: String?,
        contextType: String?,
        parentCallback: ParentCallback<String>
    )


    /**
     * Same parameters and OTP result as parentGetOTP.
     */
    fun parentGetOTPWithEncryption(
        emailOrMobile: String?,
        contextType: String?,
        otpResponseUserCallback: ParentCallback<OTP>
    )

    /**
     * Shares its exact signature with verifyPassCode: a nullable pass code and a String result.
     */
    fun setPassCode(passCode: String?, parentCallback: ParentCallback<String>)


    /**
     * The only verification here that reports a StudentResponse rather than a String or a login
     * response.
     */
    fun verifyOTP(
        contextType: String?,
        identifier: String?,
        otp: String?,
        parentCallback: ParentCallback<StudentResponse>
    )


    fun verifyPassCode(passCode: String?, parentCallback: ParentCallback<String>)


    /**
     * Reports the course list directly as a List of CoursesItem, with no wrapper response object.
     */
    fun getStudentCoursesList(
        userID: Int,
        parentCallback: ParentCallback<List<CoursesItem>>
    )

    fun getRecentTakenTestSubjects(course_id: String?, parentCallback: ParentCallback<RecentSubjectsResponse>)

    /**
     * The offset and count parameters page through the results. The overload below adds
     * subject_ids as a single String.
     */
    fun getRecentTakenTestsResult(
        course_id: String?,
        offset: Int,
        count: Int,
        parentCallback: ParentCallback<RecentTakeTestsResponse>
    )

    fun getRecentTakenTestsResult(
        course_id: String?,
        offset: Int,
        count: Int,
        subject_ids: String?,
        parentCallback: ParentCallback<RecentTakeTestsResponse>
    )

    /**
     * The same paging scheme as getRecentTakenTestsResult. recentConceptTestswithSubjects adds the
     * subject filter.
     */
    fun recentConceptTests(
        course_id: String?,
        offset: Int,
        count: Int,
        parentCallback: ParentCallback<RecentConceptsResponse>
    )

    fun recentConceptTestswithSubjects(
        course_id: String?,
        offset: Int,
        count: Int,
        subject_ids: String?,
        parentCallback: ParentCallback<RecentConceptsResponse>
    )

    /**
     * Takes a Long start and end time plus offset and count paging. getContentScheduledDates takes
     * the same time range without paging.
     */
    fun getCourseCalendar(
        course_id: String?,
        start_time: Long,
        end_time: Long,
        offset: Int,
        count: Int,
        parentCallback: ParentCallback<ParentCalenderResponse>
    )

    fun getContentScheduledDates(
        course_id: String?,
        start_time: Long,
        end_time: Long,
        parentCallback: ParentCallback<ContentScheduledResponse>
    )

    /**
     * Dates are non-null Strings here, while getTimeSpentData and getContentCompletionData accept
     * nullable ones.
     */
    fun getSubjectAnalysisData(
        courseId: String,
        startDate: String?,
        endDate: String?,
        parentCallback: ParentCallback<SubjectAnalysisResponse>
    )




    fun getParentDetails(
        parentId: Int,
        parentCallback: ParentCallback<ParentLoginResponse>
    )

    /**
     * userID is a String here, while getStudentCoursesList and addParentByVerify take an Int.
     */
    fun acquireSession(
        userID: String,
        parentCallback: ParentCallback<AcquireSessionResponse>
    )

    fun addParentDetails(
        name: String?,
        email: String?,
        mobile: String?,
        parentCallback: ParentCallback<String>
    )


    /**
     * Unlike addParentDetails, this also takes a userID and an otp. It reports a ParentDetails
     * object instead of a String.
     */
    fun addParentByVerify(
        name: String?,
        email: String?,
        mobile: String?,
       userID: Int,
        otp:String?,
        parentCallback: ParentCallback<ParentDetails>
    )

    fun updateParentDetails(
        name: String?,
        email: String?,
        mobile: String?,
        parentId: Int,
        parentCallback: ParentCallback<String>
    )

    fun sessionListener(mSessionListner: SessionListener)

    fun getTimeSpentData(
        courseId: String?,
        startDate: String?,
        endDate: String?,
        parentCallback: ParentCallback<TimeSpentResponse>
    )

    fun getContentCompletionData(
        courseId: String?,
        startDate: String?,
        endDate: String?,
        parentCallback: ParentCallback<ContentCompletionResponse>
    )

    /**
     * Scoped by course and subject. The overload further below adds a startDate and endDate range.
     */
    fun getSubjectProgressChapterCompletion(
        course_id: String?,
        subject_id: String?,
        parentCallback: ParentCallback<UserChapterCompletionResponse>
    )

    fun getContentCompletion(
        course_id: String?,
        start_time: Long,
        end_time: Long,
        parentCallback: ParentCallback<ResourceCompletionResponse>
    )

    /**
     * Paired with the overload that adds startDate and endDate. Both report a
     * ContentCompletionResponse.
     */
    fun getSubjectProgressContentCompletion(
        course_id: String?,
        subject_id: String?,
        parentCallback: ParentCallback<ContentCompletionResponse>
    )

    fun getSubjectProgressContentAnalysis(
        course_id: String?,
        subject_id: String?,
        parentCallback: ParentCallback<ContentAnalysisResponse>
    )

    /**
     * Same date-range shape as getSubjectAnalysisData, with non-null String parameters, but it
     * reports a ContentAnalysisResponse.
     */
    fun getContentAnalysisData(
        courseId: String,
        startDate: String?,
        endDate: String?,
        parentCallback: ParentCallback<ContentAnalysisResponse>)

    fun getSubjectProgressChapterCompletion(
        course_id: String?,
        subject_id: String?,
        startDate: String?,
        endDate: String?,
        parentCallback: ParentCallback<UserChapterCompletionResponse>
    )

    fun getSubjectProgressContentCompletion(
        course_id: String?,
        subject_id: String?,
        startDate: String?,
        endDate: String?,
        parentCallback: ParentCallback<ContentCompletionResponse>
    )

    fun getSubjectProgressContentAnalysis(
        course_id: String?,
        subject_id: String?,
        startDate: String?,
        endDate: String?,
        parentCallback: ParentCallback<ContentAnalysisResponse>
    )



}
