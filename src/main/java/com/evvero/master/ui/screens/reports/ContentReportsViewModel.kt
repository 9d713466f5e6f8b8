/*
 * Loads the chapter and topic report data for ContentReportsFragment from ReportsAPI. init reads
 * the course id from preferences and both time filters from the fragment arguments, so it must run
 * before any fetch. Each suspend fetch switches to the IO dispatcher and turns its filter into a
 * pair passed as the last two request arguments. It returns only a Success result, else null.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.log
import com.caldevio.sdk.model.reports.AttemptedPracticeTestResponse
import com.caldevio.sdk.model.reports.TopicPracticeTestResponse
import com.caldevio.sdk.model.reports.TopicTimeSpentResponse
import com.caldevio.sdk.rest.api.ReportsAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.Success
import com.caldevio.sdk.utils.execute
import com.caldevio.sdk.utils.hasNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentReportsViewModel : ViewModel() {

    /**
     * Set in init from the "course_id" preference; stays null when that string is not an integer,
     * and then every fetch returns null.
     */
    var courseId: Int? = null
    /**
     * Used by the two practice-test fetches; replaced in init from the "performanceDate" argument.
     */
    var currentPerformanceTimeFilter: PerformanceDate = PerformanceDate.LAST_60_DAYS
    /**
     * Used only by getTopicTimeSpent; replaced in init from the "progressDate" argument.
     */
    var currentProgressTimeFilter: ProgressDate = ProgressDate.OVERALL

    private fun getPerformanceTimeFilter(context: Context) =
        currentPerformanceTimeFilter.getTimeFilterPair(context)

    private fun getProgressTimeFilter(context: Context) =
        currentProgressTimeFilter.getTimeFilterPair(context)


    fun init(fragment: ContentReportsFragment) {
        val context = fragment.requireContext()
        courseId = PreferencesUtils.getInstance(context)
            .getStringPreference("course_id").toIntOrNull()

        // The typed getParcelable overload exists from API 33, so older devices use the untyped
        // one with a safe cast; a missing or mistyped argument falls back to LAST_60_DAYS.
        currentPerformanceTimeFilter = (
                if (Build.VERSION.SDK_INT < 33)
                    fragment.arguments?.getParcelable("performanceDate") as? PerformanceDate
                else fragment.arguments?.getParcelable(
                    "performanceDate",
                    PerformanceDate::class.java
                )
                ) ?: PerformanceDate.LAST_60_DAYS

        // Same lookup for the progress filter, falling back to OVERALL.
        currentProgressTimeFilter = (
                if (Build.VERSION.SDK_INT < 33)
                    fragment.arguments?.getParcelable("progressDate") as? ProgressDate
                else fragment.arguments?.getParcelable(
                    "progressDate",
                    ProgressDate::class.java
                )
                ) ?: ProgressDate.OVERALL
        log("currentTimeFilter $currentPerformanceTimeFilter $currentProgressTimeFilter")
    }

    /**
     * Returns null without a request when hasNull flags courseId or chapterId, and also when
     * execute yields anything but a Success.
     */
    suspend fun getTopicPracticeTests(
        fragment: ContentReportsFragment,
        chapterId: Int?
    ): Success<TopicPracticeTestResponse>? = withContext(Dispatchers.IO) {
        if (hasNull(courseId, chapterId))
            null
        else {
            val timeFilterPair = getPerformanceTimeFilter(fragment.requireContext())
            val context = fragment.requireContext()
            RestAdapter
                .getInstance(context)
                .apiClient
                .create(ReportsAPI::class.java)
                .getTopicPracticeTests(
                    courseId!!,
                    chapterId!!,
                    timeFilterPair.first,
                    timeFilterPair.second
                ).execute(fragment.requireContext()) as? Success<TopicPracticeTestResponse>
        }
    }

    /**
     * Same flow as getTopicPracticeTests, keyed by topicId.
     */
    suspend fun getAttemptedPracticeTests(
        fragment: ContentReportsFragment,
        topicId: Int?
    ): Success<AttemptedPracticeTestResponse>? = withContext(Dispatchers.IO) {
        if (hasNull(courseId, topicId))
            null
        else {
            val timeFilterPair = getPerformanceTimeFilter(fragment.requireContext())
            val context = fragment.requireContext()
            RestAdapter
                .getInstance(context)
                .apiClient
                .create(ReportsAPI::class.java)
                .getAttemptedPracticeTests(
                    courseId!!, topicId!!,
                    timeFilterPair.first,
                    timeFilterPair.second
                ).execute(fragment.requireContext()) as? Success<AttemptedPracticeTestResponse>
        }
    }

    /**
     * Uses the progress filter instead, and chapterId is non-null, so only courseId is checked.
     */
    suspend fun getTopicTimeSpent(
        fragment: ContentReportsFragment,
        chapterId: Int
    ): Success<TopicTimeSpentResponse>? = withContext(Dispatchers.IO) {
        if (hasNull(courseId))
            null
        else {
            val timeFilterPair = getProgressTimeFilter(fragment.requireContext())
            val context = fragment.requireContext()
            RestAdapter
                .getInstance(context)
                .apiClient
                .create(ReportsAPI::class.java)
                .getTopicTimeSpent(
                    courseId!!, chapterId,
                    timeFilterPair.first,
                    timeFilterPair.second
                ).execute(fragment.requireContext()) as? Success<TopicTimeSpentResponse>
        }
    }
}
