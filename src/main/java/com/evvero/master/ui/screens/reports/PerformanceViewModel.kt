/*
 * Fetches the data behind a performance report screen for the course whose id is read from
 * preferences. init must run first to load courseId. Every fetch then switches to Dispatchers.IO
 * and returns null at once when the id is missing. Otherwise it builds one request and returns the
 * outcome only if it is a Success, so callers see null both for a missing course and for any
 * non-Success result. Two request families share the mutable currentTimeFilter: ReportsAPI calls
 * get a start/end pair from getTimeFilter, while the LMS helper calls get the filter's own filter
 * value.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context

import androidx.lifecycle.ViewModel

import com.evvero.master.data.local.prefs.PreferencesUtils
import com.caldevio.sdk.managers.lms.getMockTestGraphDetails
import com.caldevio.sdk.managers.lms.getMockTestPerformanceSummary
import com.caldevio.sdk.managers.lms.getPracticeTestPerformanceSummary
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials
import com.caldevio.sdk.model.reports.ChapterPracticeTestResponse
import com.caldevio.sdk.model.reports.percentilegraph.PercentileGraphResponse
import com.caldevio.sdk.model.reports.performance.PerformanceSummaryResponse
import com.caldevio.sdk.rest.api.CourseAPI
import com.caldevio.sdk.rest.api.ReportsAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.Success
import com.caldevio.sdk.utils.execute
import com.caldevio.sdk.utils.getLMSApi
import com.caldevio.sdk.utils.hasNull
import com.caldevio.sdk.utils.simpleExecute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformanceViewModel : ViewModel() {

    /**
     * Null until init runs. It stays null when the stored preference is not a whole number, since
     * toIntOrNull turns "12a" into null, and then every fetch returns null without sending a
     * request.
     */
    private var courseId: Int? = null
    /**
     * Read when each fetch runs, so changing it affects only requests started afterwards. The
     * ReportsAPI calls convert it to a time pair, while the LMS calls pass its filter value
     * directly.
     */
    var currentTimeFilter: PerformanceDate = PerformanceDate.LAST_60_DAYS

    /**
     * Must be called before any fetch. Calling it again re-reads the preference and replaces
     * courseId.
     */
    fun init(context: Context) {
        courseId = PreferencesUtils.getInstance(context)
            .getStringPreference("course_id").toIntOrNull()
    }

    suspend fun getCourseSubjects(fragment: PerformanceFragment): Success<GetCourseSubjects>? {
        return withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null
            // requireContext is called inside the IO block, so the fragment must still be attached
            // when the request is built, or it throws.
            val service = RestAdapter.getInstance(fragment.requireContext()).apiClient
                .create(CourseAPI::class.java).getCourseSubjects(courseId.toString())
            service.execute(fragment.requireContext()) as? Success
        }
    }

    suspend fun getPerformanceSummary(
        fragment: PerformanceFragment,
        testType: TestType,
    ): Success<PerformanceSummaryResponse>? {
        return withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null

            // Computes the start and end times from the current filter at call time.
            // testType.value is passed through as the test-type argument.
            val (startTime, endTime) = getTimeFilter(fragment.requireContext())
            val service = RestAdapter.getInstance(fragment.requireContext()).apiClient
                .create(ReportsAPI::class.java)
                .getPerformanceSummary(
                    courseId!!, startTime, endTime, testType.value
                )
            service.execute(fragment.requireContext()) as? Success
        }
    }

    suspend fun getLmsPracticePerformanceSummary(fragment: PerformanceFragment): Success<PracticeTestPerformanceDetials>? {
        return withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null

            // The helper may return null instead of a request. The safe call then makes the whole
            // result null, the same as a non-Success response.
            val service = getLMSApi(fragment.requireContext()).getPracticeTestPerformanceSummary(
                currentTimeFilter.filter, courseId.toString()
            )
            service?.simpleExecute(fragment.requireContext()) as? Success<PracticeTestPerformanceDetials>
        }
    }

    suspend fun getLmsMockPerformanceSummary(fragment: PerformanceFragment): Success<MockTestPerformanceDetails>? {
        return withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null

            val service = getLMSApi(fragment.requireContext()).getMockTestPerformanceSummary(
                currentTimeFilter.filter, courseId.toString()
            )
            service?.simpleExecute(fragment.requireContext()) as? Success<MockTestPerformanceDetails>
        }
    }

    suspend fun getLmsMockGraphData(fragment: PerformanceFragment): Success<MockTestGraphPerformanceDetails>? {
        return withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null

            val service = getLMSApi(fragment.requireContext()).getMockTestGraphDetails(
                currentTimeFilter.filter, courseId.toString()
            )
            service?.simpleExecute(fragment.requireContext()) as? Success<MockTestGraphPerformanceDetails>
        }
    }

    suspend fun getChapterPracticeTests(
        fragment: PerformanceFragment,
        subjectId: Int?,
    ): Success<ChapterPracticeTestResponse>? {
        return withContext(Dispatchers.IO) {
            // Both ids are checked here, so a null subjectId also returns null. The non-null
            // assertions below rely on this guard having passed.
            if (hasNull(courseId, subjectId)) return@withContext null

            val (startTime, endTime) = getTimeFilter(fragment.requireContext())
            val service = RestAdapter.getInstance(fragment.requireContext()).apiClient
                .create(ReportsAPI::class.java)
                .getChapterPracticeTests(
                    courseId!!, subjectId!!, startTime, endTime
                )
            service.execute(fragment.requireContext()) as? Success
        }
    }

    suspend fun getPercentileGraph(
        fragment: PerformanceFragment,
        testType: TestType,
    ): Success<PercentileGraphResponse>? {
        return withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null

            val (startTime, endTime) = getTimeFilter(fragment.requireContext())
            // Same shape as getPerformanceSummary, except that the request's last argument is
            // always passed as null.
            val service = RestAdapter.getInstance(fragment.requireContext()).apiClient
                .create(ReportsAPI::class.java)
                .getPercentileGraph(
                    courseId!!, startTime, endTime, testType.value, null
                )
            service.execute(fragment.requireContext()) as? Success
        }
    }

    /**
     * Converts the current filter into a (start, end) Long pair. Only the ReportsAPI calls use
     * this conversion.
     */
    private fun getTimeFilter(context: Context): Pair<Long, Long> =
        currentTimeFilter.getTimeFilterPair(context)
}
