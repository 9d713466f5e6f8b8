/*
 * Fetches progress report data for the course saved in preferences, with one suspend method per
 * report, each running on Dispatchers.IO. init must run first to set courseId. currentTimeFilter
 * and selectedSubjectId are read when each fetch runs, so callers set them before calling. Each
 * fetch builds an API proxy from RestAdapter using the fragment's context and hands the call to
 * execute. It then narrows the result with an as? cast, so a missing courseId or any result other
 * than the expected Success gives null.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse
import com.caldevio.sdk.model.punctualityreports.PunctualityReports
import com.caldevio.sdk.model.reports.ChapterTimeSpentResponse
import com.caldevio.sdk.model.timespent.TimeSpentDataResponse
import com.caldevio.sdk.rest.api.CourseAPI
import com.caldevio.sdk.rest.api.ParentAPI
import com.caldevio.sdk.rest.api.ReportsAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.Success
import com.caldevio.sdk.utils.execute
import com.caldevio.sdk.utils.hasNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressViewModel : ViewModel() {
    /**
     * Parsed from the stored course_id preference by init; while it is null, every fetch returns
     * null without making a request.
     */
    var courseId: Int? = null
    /**
     * Only the content completion and chapter time spent requests send this; a null value is
     * passed on unchanged.
     */
    var selectedSubjectId: Int? = null
    /**
     * Starts as OVERALL and is turned into start and end bounds each time a filtered fetch runs.
     */
    var currentTimeFilter: ProgressDate = ProgressDate.OVERALL

    /**
     * Delegates to the filter's getTimeFilterPair; either bound in the returned pair may be null.
     */
    private fun getTimeFilter(context: Context): Pair<Long?, Long?> {
        return currentTimeFilter.getTimeFilterPair(context)
    }

    fun init(context: Context) {
        // toIntOrNull leaves courseId null when the stored value is not a valid integer, which
        // disables all fetches.
        courseId = PreferencesUtils.getInstance(context).getStringPreference("course_id").toIntOrNull()
    }

    /**
     * Sends courseId as a string with the raw Long bounds; requireContext is called on the IO
     * thread and throws if the fragment has detached.
     */
    suspend fun getPunctualityReports(fragment: ProgressFragment): Success<PunctualityReports>? = withContext(Dispatchers.IO) {
        if (hasNull(courseId)) return@withContext null
        var timePair = getTimeFilter(fragment.requireContext())
        return@withContext execute(
            RestAdapter.getInstance(fragment.requireContext()).apiClient.create(CourseAPI::class.java)
                .getPunctualityReports(courseId.toString(), timePair.first, timePair.second),
            fragment.requireContext()
        ) as? Success<PunctualityReports>
    }

    /**
     * Unlike the punctuality request, this passes each bound through toDate and sends courseId as
     * an Int.
     */
    suspend fun getTimeSpent(fragment: ProgressFragment): Success<TimeSpentDataResponse>? =
        withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null
            var timePair = getTimeFilter(fragment.requireContext())

            log(this, "TIME_SPENT $courseId ${timePair.first?.toDate()} ${timePair.second?.toDate()}")
            val result = RestAdapter.getInstance(fragment.requireContext())
                .apiClient
                .create(ReportsAPI::class.java)
                .getTimeSpent(
                    courseId!!,
                    timePair.first?.toDate(),
                    timePair.second?.toDate()
                )
            return@withContext execute(
                result,
                fragment.requireContext()
            ) as? Success<TimeSpentDataResponse>
        }

    /**
     * The let block only logs how many subject analyses came back and returns the same value, null
     * included.
     */
    suspend fun getSubjectAnalysisData(fragment: ProgressFragment): Success<SubjectAnalysisResponse>? =
        withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null
            val timePair = getTimeFilter(fragment.requireContext())

            log(this, "PROGRESS_FRAGMENT updateSubjectWiseData getSubjectAnalysisData ${Thread.currentThread().name}")
            val result = RestAdapter.getInstance(fragment.requireContext())
                .apiClient
                .create(ParentAPI::class.java)
                .getSubjectAnalysisData(
                    courseId.toString(),
                    timePair.first?.toDate(),
                    timePair.second?.toDate()
                )
            log(this, "PROGRESS_FRAGMENT updateSubjectWiseData getSubjectAnalysisData result  ${Thread.currentThread().name} $result")


            (execute(result, fragment.requireContext()) as? Success<SubjectAnalysisResponse>).let {
                log(this, "PROGRESS_FRAGMENT updateSubjectWiseData getSubjectAnalysisData success ${it?.data?.subjectAnalyses?.size}  ${Thread.currentThread().name} $result")

                return@withContext it
            }
        }

    /**
     * Takes no time filter or subject; only the course id is sent.
     */
    suspend fun getCourseSubjects(fragment: ProgressFragment): Success<GetCourseSubjects>? = withContext(Dispatchers.IO) {
        if (hasNull(courseId)) return@withContext null
        return@withContext execute(
            RestAdapter.getInstance(fragment.requireContext()).apiClient.create(CourseAPI::class.java)
                .getCourseSubjects(courseId.toString()),
            fragment.requireContext()
        ) as? Success<GetCourseSubjects>
    }

    /**
     * Filters by selectedSubjectId and the raw Long bounds, in the same form as the chapter
     * request below.
     */
    suspend fun getContentCompletionData(fragment: ProgressFragment): Success<ContentCompletionResponse>? = withContext(Dispatchers.IO) {
        if (hasNull(courseId)) return@withContext null
        var timePair = getTimeFilter(fragment.requireContext())
        return@withContext execute(
            RestAdapter.getInstance(fragment.requireContext()).apiClient.create(CourseAPI::class.java)
                .getContentCompletionData(courseId!!, selectedSubjectId, timePair.first, timePair.second),
            fragment.requireContext()
        ) as? Success<ContentCompletionResponse>
    }

    /**
     * Same shape as content completion, but the request is built through ReportsAPI instead of
     * CourseAPI.
     */
    suspend fun getChapterTimeSpent(fragment: ProgressFragment): Success<ChapterTimeSpentResponse>? = withContext(Dispatchers.IO) {
        if (hasNull(courseId)) return@withContext null
        var timePair = getTimeFilter(fragment.requireContext())
        return@withContext execute(
            RestAdapter.getInstance(fragment.requireContext()).apiClient.create(ReportsAPI::class.java)
                .getChapterTimeSpent(courseId!!, selectedSubjectId, timePair.first, timePair.second),
            fragment.requireContext()
        ) as? Success<ChapterTimeSpentResponse>
    }
}
